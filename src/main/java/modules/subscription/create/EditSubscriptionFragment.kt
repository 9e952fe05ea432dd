/*
 * Runs the screen that edits an existing subscription. It copies the presenter's data into views
 * and receives the presenter's results as numbered events in updateView. onViewCreated builds the
 * presenter, restoring its bundle after recreation, attaches this view and wires the layout
 * sections and click listeners. It then either redraws from the state the presenter already holds
 * or asks the presenter to load the data. Attachments for custom fields pass from onFieldSelected
 * through the permission checks, the camera or file picker launchers and handleAttachmentUri to an
 * upload, and the returned document is written into the field in updateView.
 */
package modules.subscription.create

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.layout.SheetResultListener
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.stripe.stripeterminal.io.sentry.android.core.ConfigurationRunnable
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.PermissionUtilsKt
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.IrnAndExchangeRateClickListener
import com.zoho.invoice.handler.dialog.ViewClickListener
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.handler.dialog.DetailsActionClickListener
import com.zoho.invoice.modules.payment.details.PaymentDetailsClickListener
import com.zoho.invoice.modules.payment.details.ApprovalAndContinueClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.item.create.DialogClickHandler
import app.item.create.SelectionClickListener
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import adapters.ColoredSpinnerAdapter
import modules.subscription.create.preview.SubscriptionPreviewActivity
import modules.subscription.model.Plan
import modules.reports.view.MultiActionClickListener
import util.DateUtils
import app.databinding.EditSubscriptionFragmentBinding
import app.databinding.PaymentGatewayItemBinding
import applock.crypto.DeleteState
import com.zoho.invoice.base.BaseFragment
import app.subscription.ui.EditSubscriptionResultCallback
import app.subscription.ui.ContactResultCallback
import app.subscription.ui.SubscriptionEditStepsPresenter
import app.subscription.ui.SubscriptionEditView
import app.subscription.ui.SubscriptionEditFragment
import app.subscription.ui.CloseFragmentClickListener
import app.subscription.ui.AttachFileResultCallback
import app.subscription.ui.RadioCheckedChangeListener
import app.subscription.ui.EmailSelectionResultCallback
import app.subscription.ui.SubscriptionDetailsResultCallback
import app.subscription.ui.DatePickerClickListener

/**
 * Edit screen for an existing subscription. The presenter held in editState owns the loaded data
 * and user choices; this fragment only copies them into views, and the presenter calls back
 * through updateView.
 */
class EditSubscriptionFragment : SubscriptionEditFragment(), SubscriptionEditView, CustomFieldRenderer.CustomFieldCoupler {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view access goes through ?., so a
     * late callback after the view is gone does nothing instead of crashing.
     */
    var binding: EditSubscriptionFragmentBinding? = null
    /**
     * Assigned in onViewCreated and also handed to the base class as mPstr. Reading it before
     * onViewCreated runs throws UninitializedPropertyAccessException.
     */
    lateinit var editState: SubscriptionEditStepsPresenter
    /**
     * Built in populateCustomerAndContacts, so that method must have run before updateView
     * receives event 12, which writes an uploaded attachment into a field.
     */
    lateinit var customFieldsHandler: CustomFieldRenderer

    // 4000: plain edit, 4001: edit for advance payment
    var intention: Int = 4000

    /**
     * The value is fixed at the first read. onViewCreated first reads it after binding is
     * inflated, so it resolves to the inflated payment options section.
     */
    val paymentOptionsBindingLazy = lazy { binding?.subPaymentOptionsLayout }

    val paymentOptionsBinding
        get() = paymentOptionsBindingLazy.value

    /**
     * All launchers are property initializers, so they are registered while the fragment is
     * constructed, as the Activity Result API requires. Each result goes to the callback object
     * given here.
     */
    val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SubscriptionDetailsResultCallback(this))

    val planLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EmailSelectionResultCallback(this))

    val contactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactResultCallback(this))

    /**
     * The plan chips' click listener passed to showPlans when the plan picker is shown.
     */
    val planSelectionHolder = SelectionClickListener(2, this)

    /**
     * Three gates run in order: the storage state must be 0, the camera and storage permissions
     * must both be held, and the device must have a camera. With no camera hardware, the method
     * goes straight to the file picker and shows no choice dialog.
     */
    fun showAttachmentOptions() {
        val error = CompanyUtil.getStorageState()
        if (error == 0) {
            // If either permission is missing, the permission dialog is shown.
            // onRequestPermissionsResult calls this method again once the permission is granted.
            if (PermissionUtilsKt.hasCameraPermission(mActivity) && PermissionUtilsKt.hasStoragePermission(mActivity)) {
                if (mActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    // The transparent, full-width dialog offers taking a photo or picking a file.
                    // Both listeners receive the dialog, so they can act on it after a tap.
                    val dialog = Dialog(mActivity)
                    dialog.setContentView(R.layout.attachment_custom_field_dialog)
                    dialog.setCancelable(true)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    dialog.show()
                    val takePhotoTV = dialog.findViewById<TextView>(R.id.take_photo_tv)
                    val pickFileTV = dialog.findViewById<TextView>(R.id.pick_file_tv)

                    takePhotoTV.setOnClickListener(MultiActionClickListener(1, this, dialog))

                    pickFileTV.setOnClickListener(DialogClickHandler(this, dialog, 1))
                } else {
                    openFilePicker()
                }
            } else {
                PermissionUtilsKt.showPermissionDialog(4, this, null)
            }
        } else {
            // Storage state 1 selects the no-SD-card message. Any other non-zero state gets the
            // general storage error.
            val message = if (error == 1) getString(R.string.zohoinvoice_android_common_storage_nosd_error) else getString(R.string.zohoinvoice_android_common_storage_error)
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the system content picker for any MIME type. The result arrives at
     * AttachFileResultCallback through filePickerLauncher.
     */
    fun openFilePicker() {
        val baseAppDelegate = BaseAppDelegate.instance
        // The flag is set only when the delegate exists and its folder cleanup call returns a
        // non-null result.
        if (baseAppDelegate?.deleteTemporaryFolderFiles() != null) {
            DeleteState.isExternalActivityLaunched = true
        }
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            // filePickerLauncher is declared further down, but property initializers run at
            // construction, before this method can be called.
            filePickerLauncher.launch(this)
        }
    }

    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditSubscriptionResultCallback(this))

    /**
     * For a picked file (isTakePhoto false), the content is copied into the app's "Attachments"
     * folder. The pair returned gives the new Uri as first and the file path as second. For a
     * photo, imagePath has to be set already. An empty path shows an error and stops before any
     * upload. Image files are compressed in place with a sample size that depends on the device.
     */
    fun handleAttachmentUri(uri: Uri?) {
        editState.profilePicUri = uri
        if (!editState.isTakePhoto && uri != null) {
            val scaledUri = FileUtils.copyToAppDirectory("Attachments", FileUtils.getFileName(mActivity, uri), mActivity, null, uri, 40)
            editState.imagePath = scaledUri.second
            editState.profilePicUri = scaledUri.first
        }
        if (TextUtils.isEmpty(editState.imagePath)) {
            Toast.makeText(mActivity, getString(R.string.zsm_attach_file_common_error), Toast.LENGTH_SHORT).show()
            return
        } else if (FileUtils.isImage(FileUtils.getExtension(editState.imagePath))) {
            try {
                val fileName = editState.imagePath
                val inSampleSize = InvoiceUtil.getImageSampleSize(mActivity)
                FileUtils.compressImage(mActivity, inSampleSize, fileName, editState.profilePicUri.toString())
            } catch (e1: OutOfMemoryError) {
                Toast.makeText(mActivity, getString(R.string.image_resolution_unableto_compress), Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                Toast.makeText(mActivity, getString(R.string.zsm_attach_file_common_error), Toast.LENGTH_SHORT).show()
            }
        }
        // The progress dialog stays up until the presenter answers. Event 12 or showError closes
        // the flow.
        editState.uploadAttachment(editState.imagePath.toString())
        mActivity.showAndCloseProgressDialogBox(true)
    }

    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachFileResultCallback(this))

    /**
     * Dispatches the presenter's events by code. Event 7 is handled before the when and returns
     * early. It starts the preview screen with the bundle it receives, and the preview result
     * comes back through previewLauncher.
     */
    override fun updateView(eventType: Int?, data: Any?) {
        if (eventType == 7) {
            val bundle = data as android.os.Bundle
            val intent = Intent(mActivity, SubscriptionPreviewActivity::class.java)
            intent.putExtras(bundle)
            // The source argument defaults to an empty string when the fragment has no arguments
            // or no such key.
            val source = arguments?.getString("source") ?: ""
            bundle.putString("source", source)
            previewLauncher.launch(intent)
            return
        }

        when (eventType) {
            2 -> {
                // applyStatusVisibility calls populateCustomerAndContacts. That step builds the
                // sales person, payment term and gateway views, which the selections below then
                // set.
                applyStatusVisibility()
                editState.customerId = editState.editPage?.customer?.customer_id

                editState.editPage?.subscription?.let { sub ->
                    if (!TextUtils.isEmpty(sub.exchange_rate)) {
                        // The label shows the subscription's currency code and rate, followed by
                        // the presenter's currency code. The rate is also stored on editPage.
                        this.exchangeRateBinding?.exchangeRateValue?.text = getString(R.string.exchange_rate_value, sub.currency_code, sub.exchange_rate, editState.currencyCode)
                        editState.editPage?.exchangeRate = sub.exchange_rate
                    }
                    // A saved product is shown as fixed text, and the product spinner is hidden,
                    // so the product cannot be changed.
                    if (!TextUtils.isEmpty(sub.product_name)) {
                        this.exchangeRateBinding?.productNameValue?.text = sub.product_name
                        this.exchangeRateBinding?.productNameValue?.visibility = View.VISIBLE
                        this.exchangeRateBinding?.productSpinner?.visibility = View.GONE
                        this.exchangeRateBinding?.productsLayout?.visibility = View.VISIBLE
                        editState.productId = sub.product_id
                    }
                    // After selecting and showing the plan list, selectedPlan is replaced with the
                    // subscription's own plan. The loaded add-ons and coupons are copied onto it
                    // when present.
                    editState.selectPlan(sub.plan?.code)
                    showPlanSelector()

                    editState.editPage?.let { details ->
                        editState.selectedPlan = details.subscription?.plan
                        details.addons?.let { editState.selectedPlan?.addons = details.addons }
                        details.coupons?.let { editState.selectedPlan?.coupons = details.coupons }
                    }

                    // Passing false means the setup fee row appears only for "future" or "trial"
                    // subscriptions. The plan picker is hidden because the plan is already fixed.
                    showPlanDetails(editState.selectedPlan!!, false)
                    binding?.planSelectorLayout?.root?.visibility = View.GONE

                    // Each saved add-on takes unit_name from the first plan add-on with the same
                    // code. For example, saved add-on code A1 with plan add-on A1 whose unit is
                    // "seat" becomes "seat". The saved list then becomes lineItemList.
                    if ((sub.addons?.size ?: 0) > 0) {
                        sub.addons?.let { addons ->
                            addons.forEach { addon ->
                                for (addedAddon in editState.selectedPlan?.addons!!) {
                                    if (addon.code == addedAddon.code) {
                                        addon.unit_name = addedAddon.unit_name
                                        break
                                    }
                                }
                            }
                            editState.lineItemList = addons
                        }
                        refreshAddonList()
                    }

                    // The coupon's name field is filled from couponName before the coupon is
                    // shown.
                    sub.coupon?.let { savedCoupon ->
                        savedCoupon.name = sub.coupon?.couponName
                        editState.coupon = savedCoupon
                        showCoupon()
                    }

                    if (shouldShowTax()) {
                        // The first call sets the recurring charge's tax and exemption (true). The
                        // second sets the setup fee's (false).
                        setTaxSelection(editState.selectedPlan?.tax_id, editState.selectedPlan?.tax_exemption_code, true)
                        setTaxSelection(editState.selectedPlan?.setup_fee_tax_id, editState.selectedPlan?.setup_fee_tax_exemption_code, false)
                    }

                    binding?.meteredBillingSwitch?.isChecked = sub.is_metered_billing
                    if (!TextUtils.isEmpty(sub.starts_at_formatted)) {
                        // The stored start date is converted from yyyy-MM-dd into the user's date
                        // format, replacing today's date that was set during population.
                        binding?.subOptionsLayout?.startsOnValue?.text = DateUtils.convertDateFormat(sub.starts_at_formatted, "yyyy-MM-dd", editState.dateFormat)
                    }
                    if (!TextUtils.isEmpty(sub.subscription_number)) {
                        binding?.subOptionsLayout?.subNumber?.setText(sub.subscription_number)
                    }

                    // The layout is visible only when sales persons are required and the list is
                    // not empty. When no sales person matches, the spinner keeps its hint entry.
                    if (binding?.subOptionsLayout?.salespersonsLayout?.visibility == View.VISIBLE) {
                        // the spinner's first entry is the hint, so positions are shifted by one
                        for ((index, person) in editState.getSalesPersons().withIndex()) {
                            if (sub.salesperson_id == person.salesperson_id) {
                                binding?.subOptionsLayout?.salespersonsSpinner?.setSelection(index + 1)
                                break
                            }
                        }
                    }

                    binding?.subOptionsLayout?.referenceNumber?.setText(sub.reference_id)

                    // With auto-collect on, the payment mode switch is unchecked and the gateway
                    // and partial payment sections are hidden. The switch was disabled in
                    // onViewCreated, so the user cannot change it.
                    if (sub.auto_collect) {
                        paymentOptionsBinding?.paymentModeSwitch?.isChecked = false
                        paymentOptionsBinding?.paymentGatewaysLayout?.visibility = View.GONE
                        paymentOptionsBinding?.paymentGatewaysLabel?.visibility = View.GONE
                        paymentOptionsBinding?.partialPaymentLayout?.visibility = View.GONE
                    } else {
                        if (!TextUtils.isEmpty(sub.payment_terms_label)) {
                            val terms = editState.getPaymentTerms()
                            // the spinner's first entry is "due on receipt", so positions are shifted by one
                            for ((index, term) in terms.withIndex()) {
                                if (term.payment_terms_label == sub.payment_terms_label) {
                                    paymentOptionsBinding?.paymentTermsSpinner?.setSelection(index + 1)
                                    break
                                }
                            }
                        }

                        // Each gateway row's tag holds the gateway string set during population. A
                        // row's switch ends up checked only if the subscription lists that
                        // gateway, which overrides the default set during population. For example,
                        // if the subscription lists only gateway x, the row tagged y meets x, does
                        // not match and is unchecked. For the "paypal" row, additional_field1
                        // "standard" picks the standard radio, and any other value picks business.
                        if (paymentOptionsBinding?.paymentGatewaysLayout?.visibility == View.VISIBLE) {
                            sub.payment_gateways?.let { gateWayList ->
                                val pGateways = mActivity.findViewById<LinearLayout>(R.id.payment_gateways)
                                val count = pGateways.childCount

                                for (i in 0 until count) {
                                    val view = pGateways.getChildAt(i)
                                    val toggleSwitch = view.findViewById<SwitchCompat>(R.id.gateway_name)
                                    val gateway = view.tag.toString()

                                    for (payOption in gateWayList) {
                                        val payGateway = payOption.payment_gateway

                                        if (payGateway != gateway) {
                                            toggleSwitch.isChecked = false
                                            continue
                                        }

                                        toggleSwitch.isChecked = true
                                        if (payGateway == "paypal") {
                                            if (payOption.additional_field1 == "standard") {
                                                view.findViewById<RadioButton>(R.id.standard).isChecked = true
                                            } else {
                                                view.findViewById<RadioButton>(R.id.business).isChecked = true
                                            }
                                        }
                                        break
                                    }
                                }
                            }
                        }

                        // Partial payments appear only when the organisation flag is true. The
                        // checkbox then mirrors the subscription's saved setting.
                        if (editState.editPage?.is_partial_payment_enabled_for_org == true) {
                            paymentOptionsBinding?.partialPaymentLayout?.visibility = View.VISIBLE
                            paymentOptionsBinding?.allowPartialPaymentsCheckBox?.isChecked = sub.allow_partial_payments
                        }
                    }
                }
            }
            3 -> mActivity.showAndCloseProgressDialogBox(true)
            4 -> mActivity.showAndCloseProgressDialogBox(false)
            // Events 5 and 6 swap the full-screen progress bar and the scrolling form.
            5 -> {
                binding?.progressBar?.root?.visibility = View.VISIBLE
                binding?.scrollviewDetail?.visibility = View.GONE
            }
            6 -> {
                binding?.progressBar?.root?.visibility = View.GONE
                binding?.scrollviewDetail?.visibility = View.VISIBLE
            }
            // The plan came from the plan list, so true lets the setup fee show whatever the
            // status is.
            9 -> {
                showPlanDetails(data as Plan, true)
            }
            12 -> {
                // Writes the uploaded document into the custom field recorded by onFieldSelected.
                val attachmentInfo = data as AttachmentDetails
                customFieldsHandler.updateAttachment(
                        editState.attachmentFieldIndex,
                        attachmentInfo.documentID!!,
                        attachmentInfo.documentName!!,
                        attachmentInfo.fileType!!
                )
            }
            // Event 14 shows the message, returns RESULT_OK to the caller and closes the activity.
            14 -> {
                Toast.makeText(mActivity, data as String, Toast.LENGTH_SHORT).show()
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
            }
        }
    }

    override fun showError(requestCode: Int, errorMessage: String) {
        // Closes the progress dialog first, so it does not stay over the error handling.
        mActivity.showAndCloseProgressDialogBox(false)
        mActivity.handleNetworkError(requestCode, errorMessage)
    }

    /**
     * Records which field asked for a file, so the upload result can be written back to it, then
     * starts the attachment flow.
     */
    override fun onFieldSelected(fieldPosition: Int, customFieldId: String) {
        editState.attachmentFieldIndex = fieldPosition
        editState.attachmentFieldId = customFieldId
        showAttachmentOptions()
    }

    override fun onFieldToggled(fieldPosition: Int, fieldId: String, isEnabled: Boolean) {
        super<CustomFieldRenderer.CustomFieldCoupler>.onFieldToggled(fieldPosition, fieldId, isEnabled)
    }

    /**
     * Left empty, so value changes in custom fields do nothing on this screen.
     */
    override fun onFieldValueChanged(fieldPosition: Int, tableEntity: String) {
    }

    override fun onTableEntityChanged(selectedValue: String) {
    }

    override fun getTypeface(): Typeface {
        return CompanyUtil.getRobotoRegularTypeface(mActivity)
    }

    override fun getLocale(): Locale {
        return super<CustomFieldRenderer.CustomFieldCoupler>.getLocale()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false, because the fragment manager adds the returned root itself.
        binding = EditSubscriptionFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // binding is cleared before the presenter detaches, so any view update that arrives in
        // between finds null and does nothing.
        binding = null
        editState.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPreferences = mActivity.applicationContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val version = InvoiceUtil.getVersion(mActivity)
        // After recreation, the presenter is rebuilt from the bundle that onSaveInstanceState
        // stored under "presenter". On a fresh start, it receives null.
        val savedState = savedInstanceState?.getBundle("presenter")
        editState = if (savedInstanceState != null) {
            val bundle = mActivity.intent.extras
            SubscriptionEditStepsPresenter(sharedPreferences, bundle, savedState, version, ZIApiController(mActivity.applicationContext), DatabaseAccessor(mActivity.applicationContext))
        } else {
            val bundle = mActivity.intent.extras
            SubscriptionEditStepsPresenter(sharedPreferences, bundle, null, version, ZIApiController(mActivity.applicationContext), DatabaseAccessor(mActivity.applicationContext))
        }
        // The presenter and the four layout sections are handed to the base class before
        // super.onViewCreated runs.
        mPstr = editState
        editState.attachView(this)
        contentBinding = binding?.subscriptionsPlanSummaryLayout
        couponBinding = binding?.couponsRootView
        addonBinding = binding?.addonsRootView
        exchangeRateBinding = binding?.planSelectorLayout
        paymentFormBinding = binding?.mexicoPaymentDetail
        super.onViewCreated(view, savedInstanceState)
        val intent = mActivity.intent
        // When the extra is absent, intention falls back to 4000.
        intention = intent?.extras?.getInt("intention", 4000) ?: 4000
        mActivity.setSupportActionBar(binding?.toolbar?.toolbar)
        mActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        if (intention == 4000) {
            binding?.toolbar?.toolbarTitle?.text = getString(R.string.zsm_android_edit_subscription)
        } else {
            binding?.toolbar?.toolbarTitle?.text = getString(R.string.zsm_android_edit_subscription_for_adv_payment)
        }
        setHasOptionsMenu(true)

        // The payment mode switch can never be changed on this screen. Event 2 only sets its
        // checked state.
        paymentOptionsBinding?.paymentModeSwitch?.isEnabled = false

        if (InvoiceUtil.isPlanExtrasEnabled(editState.mSharedPreference)) {
            this.contentBinding?.planLineItemsLayout?.let {
                it.visibility = View.VISIBLE
            }
        }
        childFragmentManager.setFragmentResultListener("advRenewalKey", this, SheetResultListener(this, 4))
        val calendar = Calendar.getInstance()
        // Today's date is put in mutable boxes for the date picker listener. Calendar.MONTH is
        // zero-based, so January is 0.
        val mDay = Ref.IntRef()
        mDay.element = calendar.get(Calendar.DATE)
        val mMonth = Ref.IntRef()
        mMonth.element = calendar.get(Calendar.MONTH)
        val mYear = Ref.IntRef()
        mYear.element = calendar.get(Calendar.YEAR)
        binding?.subOptionsLayout?.startsOnValue?.setOnClickListener(DatePickerClickListener(mYear, mMonth, mDay, this))
        this.contentBinding?.editPlanText?.setOnClickListener(ViewClickListener(this, 4))
        this.exchangeRateBinding?.exchangeRateValue?.setOnClickListener(IrnAndExchangeRateClickListener(this, 4))
        binding?.emailContacts?.setOnClickListener(PaymentDetailsClickListener(3, this))
        binding?.continueButton?.setOnClickListener(ApprovalAndContinueClickListener(this, 2))
        this.contentBinding?.removePlanButton?.setOnClickListener(DetailsActionClickListener(this, 5))
        setupPaymentForms()

        // After recreation, when the customer is already loaded, the form is redrawn from the
        // presenter without a reload. Otherwise, and on every fresh start, getData loads the data.
        if (savedInstanceState != null) {
            applyStatusVisibility()
            if (editState.editPage?.customer != null) {
                populateCustomerAndContacts()
                editState.selectedPlan?.let { showPlanDetails(it, false) }
                if (editState.lineItemList.size > 0) {
                    refreshAddonList()
                }
            } else {
                editState.getData()
            }
        } else {
            editState.getData()
        }
    }

    /**
     * Builds emailList from every contact that has an email. selectedEmails gets the emails of
     * contacts whose id is in the subscription's contact list. For example, contacts A (email eA),
     * B (no email) and C (email eC), with A and B on the subscription, give emailList [eA, eC] and
     * selectedEmails [eA]. Both lists are replaced only when the customer has a contact list.
     */
    fun populateCustomerAndContacts() {
        val customer = editState.editPage?.customer
        val contactList = customer?.contactpersons

        if (contactList != null) {
            editState.emailList = ArrayList()
            editState.selectedEmails = ArrayList()

            for (person in contactList) {
                val contactPersonsList = editState.editPage?.subscription?.contactpersons

                if (contactPersonsList != null) {
                    for (selectedContact in contactPersonsList) {
                        if (person.contactperson_id == selectedContact.contactperson_id) {
                            person.email?.let { editState.selectedEmails?.add(it) }
                        }
                    }
                }

                person.email?.let { editState.emailList?.add(it) }
            }
        }
        binding?.emailContacts?.text = getString(R.string.email_contact_selected, editState.selectedEmails?.size)
        binding?.customerName?.text = editState.editPage?.customer?.display_name
        // Maps the selected emails back to contact objects in contactIdList.
        filterSelectedContacts()

        updateExchangeRate()

        // When products exist, the product spinner starts with a hint at position 0. Otherwise the
        // plan picker is shown at once.
        if ((editState.editPage?.products?.size ?: 0) > 0) {
            val productNames = ArrayList<String>()
            productNames.add(getString(R.string.zsm_android_common_select_product_hint))
            for (product in editState.products) {
                productNames.add(product.name.toString())
            }
            val productAdapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, productNames)
            productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            this.exchangeRateBinding?.productSpinner?.adapter = productAdapter
            this.exchangeRateBinding?.productsLayout?.visibility = View.VISIBLE
            binding?.plansCardView?.visibility = View.VISIBLE
        } else {
            showPlanSelector()
        }

        // The start date defaults to today. Event 2 overwrites it when the subscription has a
        // saved start date.
        binding?.subOptionsLayout?.startsOnValue?.text = DateUtils.convertDateFormat(editState.editPage?.todayDate, "yyyy-MM-dd", editState.dateFormat)

        if (editState.editPage?.is_sales_person_required == true) {
            val salesPersonList = editState.getSalesPersons()
            val names = ArrayList<String>()
            names.add(getString(R.string.salesperson_hint_text))
            // When sales persons are required but none exist, the layout's visibility is left
            // unchanged.
            if (salesPersonList.size > 0) {
                for (person in salesPersonList) {
                    names.add(person.salesperson_name ?: "")
                }
                val adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, names)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding?.subOptionsLayout?.salespersonsSpinner?.adapter = adapter
                binding?.subOptionsLayout?.salespersonsLayout?.visibility = View.VISIBLE
            }
        } else {
            binding?.subOptionsLayout?.salespersonsLayout?.visibility = View.GONE
        }

        val paymentTerms = editState.getPaymentTerms()
        val termNames = ArrayList<String>()
        // Position 0 is "due on receipt", offered also when the organisation has no terms (the
        // submit reads the selected term). The customer's default term is found by label in the
        // adapter, so the position already includes that shift.
        termNames.add(getString(R.string.zohoinvoice_android_invoice_dueonreceipt))
        for (term in paymentTerms) {
            termNames.add(term.payment_terms_label.toString())
        }
        val termAdapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, termNames)
        termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.subPaymentOptionsLayout?.paymentTermsSpinner?.adapter = termAdapter

        if (!TextUtils.isEmpty(editState.editPage?.customer?.payment_terms_label)) {
            // The customer's default term is found by its label text in the adapter, so the
            // returned position already includes the "due on receipt" entry.
            binding?.subPaymentOptionsLayout?.paymentTermsSpinner?.setSelection(termAdapter.getPosition(editState.editPage?.customer?.payment_terms_label))
        } else {
            binding?.subPaymentOptionsLayout?.paymentTermsSpinner?.setSelection(0)
        }

        // Clearing first keeps repeated calls, such as event 2 after a redraw, from adding
        // duplicate gateway rows.
        binding?.subPaymentOptionsLayout?.paymentGateways?.removeAllViews()

        val gateways = editState.editPage?.paymentGateways ?: ArrayList()
        for (gateway in gateways) {
            val view = PaymentGatewayItemBinding.inflate(mActivity.layoutInflater, binding?.subPaymentOptionsLayout?.paymentGateways, false)

            val customerCurrencyId = editState.editPage?.customer?.currency_id
            val gatewayCurrencyId = gateway.currency_id
            val gatewayName = gateway.payment_gateway

            // The tag is what event 2 matches against the subscription's saved gateways.
            view.root.tag = gateway.payment_gateway
            view.gatewayName.text = gateway.payment_gateway_formatted

            if (gatewayName == "paypal") {
                view.paypalTypeLayout.visibility = View.VISIBLE
                // Only the "paypal" row shows the standard and business choice, and its switch
                // drives those two radios.
                view.gatewayName.setOnCheckedChangeListener(RadioCheckedChangeListener(view.standard, view.business))
            } else {
                view.paypalTypeLayout.visibility = View.GONE
            }

            // A row is checked and enabled when the customer's currency id equals the gateway's,
            // or when the presenter reports the gateway as supported. Otherwise it is unchecked,
            // disabled and shows an error. For example, customer currency 1 and gateway currency 2
            // with an unsupported gateway give a disabled row.
            if (customerCurrencyId == gatewayCurrencyId || SubscriptionEditStepsPresenter.isSupportedPaymentGateway(gatewayName)) {
                view.gatewayName.isChecked = true
                view.gatewayName.isEnabled = true
                view.errorMessage.visibility = View.GONE
                if (gatewayName == "paypal") { view.standard.isChecked = true }
            } else {
                view.gatewayName.isChecked = false
                view.gatewayName.isEnabled = false
                view.errorMessage.visibility = View.VISIBLE
            }
            // In advance payment mode (4001), every gateway switch is disabled, whatever the check
            // above decided.
            if (intention == 4001) { view.gatewayName.isEnabled = false }

            binding?.subPaymentOptionsLayout?.paymentGateways?.addView(view.root)
        }

        // The gateways section is shown only when at least one row was added.
        if ((binding?.subPaymentOptionsLayout?.paymentGateways?.childCount ?: 0) > 0) {
            binding?.subPaymentOptionsLayout?.paymentGatewaysLayout?.visibility = View.VISIBLE
        }

        val fieldsInSubscription = editState.editPage?.subscription?.custom_fields ?: ArrayList()
        // Each call creates a new renderer over the subscription's custom fields. setCoupler(this)
        // routes field events back to onFieldSelected and the other coupler methods here.
        customFieldsHandler = CustomFieldRenderer(fieldsInSubscription, mActivity)

        customFieldsHandler.setContainer(this.binding!!.subOptionsLayout.customFieldsLayout)
        customFieldsHandler.mandatorySymbolPosition = "mandatory_symbol_after_label"
        customFieldsHandler.lookupTextColor = R.color.common_value_color
        customFieldsHandler.setCoupler(this)
        customFieldsHandler.renderFields()

        // The payment method spinner is selected by comparing allow_partial_payments with each
        // code's toBoolean(), which is true only for "true", ignoring case. Later matches override
        // earlier ones. For example, codes ["true", "false"] with false select position 1. Null
        // labels become empty strings for the adapter.
        if (editState.appVersion == Version.mx && editState.isTaxRegisteredSetting()) {
            binding?.mexicoPaymentDetailsCardView?.visibility = View.VISIBLE
            editState.getPaymentMethods()?.let {
                val partialPaymentOptions = arrayOfNulls<String>(it.size)
                var selectedPosition = 0
                for ((index, paymentType) in it.withIndex()) {
                    partialPaymentOptions[index] = paymentType.value_formatted
                    if (editState.editPage?.subscription?.allow_partial_payments == paymentType.code.toBoolean()) {
                        selectedPosition = index
                    }
                }

                editState.paymentMethodSelected = editState.editPage?.subscription?.allow_partial_payments ?: false
                this.paymentFormBinding?.let { layout ->
                    layout.paymentMethodSpinner.adapter =
                        ColoredSpinnerAdapter(mActivity, partialPaymentOptions.map { it.orEmpty() }.toTypedArray(), false)
                    layout.paymentMethodSpinner.setSelection(selectedPosition)

                    if (editState.paymentMethodSelected) {
                        // post runs the runnable on the UI thread after the current layout pass,
                        // once the selection is in place.
                        layout.paymentMethodSpinner.post(ConfigurationRunnable(1, layout.paymentMethodSpinner, this))
                    }
                    layout.paymentMethodLayout.visibility = View.VISIBLE
                }
            }

            if (editState.paymentMethodSelected) {
                setupPaymentForms()
            }
        }
    }

    /**
     * The changes card appears only in plain edit (4000) and only when the status is none of the
     * four listed. The start date row stays only for "future" subscriptions. Advance payment mode
     * (4001) shows a warning for auto-collect and locks the payment terms and subscription number.
     * invalidateOptionsMenu rebuilds the menu now that editPage is loaded.
     */
    fun applyStatusVisibility() {
        val status = editState.editPage?.subscription?.status
        if (intention == 4000) {
            if (status != "cancelled" && status != "trial_expired" && status != "Expired" && status != "non_renewing") {
                binding?.changesCardView?.visibility = View.VISIBLE
            }
        }

        if (status != "future") {
            binding?.subOptionsLayout?.startsOnLayout?.visibility = View.GONE
        }

        populateCustomerAndContacts()

        if (InvoiceUtil.isMeteredBillingEnabled(mActivity) && intention == 4000) {
            binding?.meteredBillCardview?.visibility = View.VISIBLE
        } else {
            binding?.meteredBillCardview?.visibility = View.GONE
        }
        if (intention == 4001) {
            if (editState.editPage?.subscription?.auto_collect == true) {
                binding?.advPmtWarningCardview?.visibility = View.VISIBLE
            }
            paymentOptionsBinding?.let {
                it.paymentTermsSpinner.isEnabled = false
            }
            with(binding?.subOptionsLayout?.subNumber) {
                this?.setTextColor(ContextCompat.getColor(mActivity, R.color.zf_hint_color))
                this?.isEnabled = false
            }
        }
        mActivity.invalidateOptionsMenu()
    }

    /**
     * Fills the plan summary and tax choices. For Version.us and Version.canada, a presenter flag
     * picks the tax-code setup instead of the tax spinner. The setup fee row needs a positive fee
     * and either a plan chosen from the list or a "future" or "trial" status. For example, a fee
     * of 50 on a "live" subscription is hidden when the plan is restored, but shown when it is
     * picked from the list.
     */
    fun showPlanDetails(plan: Plan, setFromPlanList: Boolean) {
        mActivity.showAndCloseProgressDialogBox(false)
        this.contentBinding?.planNameText?.text = plan.name
        this.contentBinding?.planSummaryLayout?.visibility = View.VISIBLE
        this.contentBinding?.unitPriceField?.setText(plan.recurring_price.toString())
        this.contentBinding?.descriptionField?.setText(plan.description)
        this.contentBinding?.quantityField?.setText(plan.quantity.toString())
        if (shouldShowTax()) {
            val version = editState.appVersion
            if (version == Version.us || version == Version.canada) {
                if (editState.isAvalaraEnabled()) {
                    setupAvalaraTaxCodes()
                } else {
                    setupTaxSpinner(true)
                }
            } else {
                setupTaxSpinner(true)
            }
            this.contentBinding?.taxesLayout?.visibility = View.VISIBLE
        }
        this.contentBinding?.removePlanButton?.visibility = if (InvoiceUtil.isPlanActionEnabled(editState.mSharedPreference)) View.VISIBLE else View.GONE
        this.contentBinding?.quantityField?.visibility = View.VISIBLE

        val version = editState.appVersion
        if (plan.setup_fee > 0) {
            if (setFromPlanList || editState.editPage?.subscription?.status == "future" || editState.editPage?.subscription?.status == "trial") {
                this.contentBinding?.setupFeeField?.setText(plan.setup_fee.toString())
                if (shouldShowTax()) {
                    if (version == Version.us || version == Version.canada) {
                        if (editState.isAvalaraEnabled()) {
                            this.contentBinding?.setupFeeTaxesLayout?.visibility = View.GONE
                        } else {
                            setupTaxSpinner(false)
                            this.contentBinding?.setupFeeTaxesLayout?.visibility = View.VISIBLE
                        }
                    } else {
                        setupTaxSpinner(false)
                        this.contentBinding?.setupFeeTaxesLayout?.visibility = View.VISIBLE
                    }
                }
                this.contentBinding?.setupFeeSummaryLayout?.visibility = View.VISIBLE
            } else {
                this.contentBinding?.setupFeeSummaryLayout?.visibility = View.GONE
            }
        } else {
            this.contentBinding?.setupFeeSummaryLayout?.visibility = View.GONE
        }

        if ((plan.addons?.size ?: 0) > 0) {
            binding?.addonsRootView?.root?.visibility = View.VISIBLE
            refreshAddonList()
        } else {
            binding?.addonsRootView?.root?.visibility = View.GONE
        }

        binding?.couponsRootView?.root?.visibility = View.VISIBLE
        if ((binding?.addonsRootView?.root?.visibility == View.VISIBLE) || (binding?.couponsRootView?.root?.visibility == View.VISIBLE)) {
            binding?.addonsCouponsCardView?.visibility = View.VISIBLE
        } else {
            binding?.addonsCouponsCardView?.visibility = View.GONE
        }
        // When the plan has a trial, the start date is cleared, and the date format appears as a
        // hint.
        if (plan.trial_period > 0) {
            this.binding?.subOptionsLayout?.trialDays?.setText(plan.trial_period.toString())
            binding?.subOptionsLayout?.trialDaysLayout?.visibility = View.VISIBLE
            binding?.subOptionsLayout?.startsOnValue?.text = ""
            binding?.subOptionsLayout?.startsOnValue?.hint = editState.dateFormat
        } else {
            binding?.subOptionsLayout?.trialDaysLayout?.visibility = View.GONE
        }
        binding?.subscriptionTermsView?.visibility = View.VISIBLE
        binding?.paymentModeView?.visibility = View.VISIBLE
    }

    fun showPlanSelector() {
        // Shows the plan chips with planSelectionHolder as their click listener, then makes the
        // plan card visible.
        showPlans(planSelectionHolder)
        binding?.plansCardView?.visibility = View.VISIBLE
    }

    /**
     * Code 1 is the storage request: on Android 11 (API 30, R) and later it counts as granted
     * whatever the result. Code 4 is the camera request. In both cases a grant retries
     * showAttachmentOptions, and a refusal shows a snackbar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    showAttachmentOptions()
                } else {
                    Snackbar.make(mActivity.findViewById(R.id.details_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_SHORT).show()
                }
            }
            4 -> {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    showAttachmentOptions()
                } else {
                    Snackbar.make(mActivity.findViewById(R.id.details_view), getString(R.string.camera_permission_not_granted), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter's whole state is stored under "presenter", which onViewCreated reads back
        // to rebuild it.
        outState.putBundle("presenter", editState.toBundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Rebuilds contactIdList with each contact whose email equals a selected email. If two
     * contacts share one email, both are added. If an email appears twice in selectedEmails, its
     * contact is added twice.
     */
    fun filterSelectedContacts() {
        if (editState.editPage?.customer?.contactpersons != null) {
            editState.contactIdList = ArrayList()
            for (email in editState.selectedEmails!!) {
                for (person in editState.editPage?.customer?.contactpersons as ArrayList<ContactPerson>) {
                    if (email == person.email) {
                        editState.contactIdList!!.add(person)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared only once editPage has loaded. applyStatusVisibility triggers this
        // rebuild through invalidateOptionsMenu.
        if (editState.editPage != null) {
            menu.clear()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button asks for confirmation before leaving, and the base class result is
            // still returned.
            mActivity.showExitConfirmationDialog(CloseFragmentClickListener(this))
        }
        return super.onOptionsItemSelected(item)
    }
}
