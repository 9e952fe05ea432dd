/*
 * Drives the third step of a multi-step subscription editor: it builds a
 * SubscriptionEditStepsPresenter from the fragment arguments and any saved state, fills the views
 * from the presenter's editPage, and writes the edited values back with buildEditPageFromViews.
 * onViewCreated must run first, because it assigns mPstr and mCustomFieldHelper and wires the
 * listeners that call back into this fragment. Attachments go through a set chain: onFieldSelected
 * records the target field, showAttachmentPicker checks storage and permissions, launchFilePicker
 * or the capture listener starts an activity, attachFile copies, compresses and uploads the file,
 * and updateView hands the uploaded document back to the custom field renderer. Several choices
 * depend on view visibility: the same visibility flags set during setup later decide which fields
 * buildEditPageFromViews writes.
 */
package app.subscription.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.util.CustomFieldRenderer.CustomFieldCoupler
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.PermissionUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.MultiActionClickListener
import com.zoho.invoice.modules.contact.details.ContactDetailsClickRouter
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.zsm.R

import adapters.ColoredSpinnerAdapter
import app.click.MenuClickListener
import util.DateUtils
import app.databinding.DateDialogBinding
import app.databinding.SubscriptionTermBinding
import app.databinding.OnlinePaymentOptionBinding
import app.databinding.PartialPaymentBinding
import applock.crypto.AttachmentState
import communication.ui.CommunicationClickListener

import database.DatabaseAccessor

import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.internal.Ref

import modules.subscription.model.SubscriptionEditpage
import modules.subscription.model.ZSPaymentGateway

class SubscriptionTermFragment : BaseFragment(), SubscriptionEditView, CustomFieldCoupler {
    /**
     * Built in onViewCreated from the edit page's custom fields and rendered into
     * customFieldsRootLayout. Uploaded attachments come back to it through onAttachmentSelected,
     * and buildEditPageFromViews reads the field values from it with collectFieldValues.
     */
    lateinit var mCustomFieldHelper: CustomFieldRenderer

    /**
     * Assigned only in onViewCreated. The listeners, callbacks and buildEditPageFromViews all read
     * it, so calling any of them before then throws UninitializedPropertyAccessException. It holds
     * the state shared across the whole flow: editPage, attachment field index and id, imagePath,
     * profilePicUri and paymentMethodSelected.
     */
    lateinit var mPstr: SubscriptionEditStepsPresenter

    /**
     * Set in onCreateView and nullable. Most uses go through safe calls, so when it is null those
     * reads and writes are skipped rather than failing.
     */
    var binding: SubscriptionTermBinding? = null

    /**
     * A getter rather than a stored value, so each access reads the current binding.
     */
    val paymentOptionsBinding: PartialPaymentBinding?
        get() = binding?.subscriptionPaymentOptionsLayout

    /**
     * Maps the spinner position to the presenter's payment method list. A missing method or a null
     * code turns into false through toBoolean, and only a code equal to "true" (any case) gives
     * true. The flag is mirrored into allow_partial_payments, and the form spinner is rebuilt
     * because its list and its enabled state depend on the flag. For example, choosing a method
     * whose code is "true" shows every payment form and locks the form spinner.
     */
    val paymentMethodSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>, view: View?, position: Int, id: Long,
        ) {
            mPstr.paymentMethodSelected = mPstr.getPaymentMethods()?.get(position)?.code.toBoolean()
            mPstr.editPage?.subscription?.allow_partial_payments = mPstr.paymentMethodSelected
            setupPaymentFormSpinner()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * Both launchers are registered while the fields are initialized. That meets the rule that
     * registerForActivityResult must run before the fragment is created. The capture result goes
     * to SubscriptionResultCallback and the picked-file result goes to AttachmentResultCallback.
     */
    val captureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SubscriptionResultCallback(this))
    val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachmentResultCallback(this))

    override fun getLocale(): Locale = CustomFieldCoupler.CustomFieldCouplerDefaults.defaultLocale()

    override fun onFieldValueChanged(index: Int, tableEntity: String) {}

    override fun onTableEntityChanged(selectedValue: String) {}

    /**
     * Only checks the table entity through the coupler defaults. The toggle is not stored anywhere
     * in this fragment.
     */
    override fun onFieldToggled(fieldId: Int, tableEntity: String, isChecked: Boolean) {
        CustomFieldCoupler.CustomFieldCouplerDefaults.validateTableEntity(tableEntity)
    }

    /**
     * The index and id are saved before the picker opens, so that when the upload finishes,
     * updateView can route the document to the same field through attachmentFieldIndex.
     */
    override fun onFieldSelected(fieldId: Int, customFieldId: String) {
        mPstr.attachmentFieldIndex = fieldId
        mPstr.attachmentFieldId = customFieldId
        showAttachmentPicker()
    }

    /**
     * Tries three things in order: usable storage, then storage and camera permission, then a
     * camera feature. If the device has no camera, it goes straight to the system file picker. If
     * a permission is missing, it asks for it; onRequestPermissionsResult then calls this method
     * again, so every check runs once more after the user answers.
     */
    fun showAttachmentPicker() {
        // 0 means the storage is usable, 1 means there is no SD card
        val storageState = CompanyUtil.getStorageState()
        if (storageState == 0) {
            if (PermissionUtils.hasStoragePermission(mActivity) && PermissionUtils.hasCameraPermission(
                    mActivity
                )
            ) {
                if (mActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    // Create custom dialog object
                    val dialog = Dialog(mActivity)
                    dialog.setContentView(R.layout.attachment_custom_field_dialog)
                    dialog.setCancelable(true)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                    dialog.show()

                    val takePhoto = dialog.findViewById<TextView>(R.id.take_photo_tv)
                    val pickFile = dialog.findViewById<TextView>(R.id.pick_file_tv)

                    // The take-photo and pick-file listeners each receive this fragment and the
                    // dialog. The pick-file listener also gets a numeric action code.
                    takePhoto.setOnClickListener(
                        AttachmentCaptureListener(
                            this@SubscriptionTermFragment, dialog
                        )
                    )
                    pickFile.setOnClickListener(
                        CommunicationClickListener(
                            1, this@SubscriptionTermFragment, dialog
                        )
                    )
                } else {
                    launchFilePicker()
                }
            } else {
                // Request code 4 matches the camera branch in onRequestPermissionsResult, which
                // reruns this method when the camera permission is granted.
                PermissionUtils.showPermissionDialog(4, this, null)
            }
        } else {
            // Any state other than 0 ends up here. State 1 chooses the no-SD-card message and
            // every other value chooses the general storage error.
            Toast.makeText(
                mActivity,
                getString(
                    if (storageState == 1) R.string.zohoinvoice_android_common_storage_nosd_error
                    else R.string.zohoinvoice_android_common_storage_error
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Action 12 casts the result to AttachmentDetails and asserts that its id, name and type are
     * non-null, so a missing value throws. The document goes to the field index saved in
     * onFieldSelected. Action 4 makes the showAndCloseProgressDialogBox(false) call that pairs
     * with the true call at the end of attachFile. Other action IDs are ignored.
     */
    override fun updateView(actionID: Int?, result: Any?) {
        if (actionID == 12) {
            val attachmentDetails = result as AttachmentDetails
            mCustomFieldHelper.onAttachmentSelected(
                mPstr.attachmentFieldIndex,
                attachmentDetails.documentID!!,
                attachmentDetails.documentName!!,
                attachmentDetails.fileType!!
            )
        } else if (actionID == 4) {
            mActivity.showAndCloseProgressDialogBox(false)
        }
    }

    override fun showError(actionID: Int, errorMessage: String) {
        mActivity.handleNetworkError(actionID, errorMessage)
    }

    /**
     * When numbering is enabled and both the prefix and the next number are non-blank, the result
     * is their concatenation; for example, "SUB-" and "00012" give "SUB-00012". Otherwise the
     * result is the preference's subsNumber. It falls back to "" when the preferences or
     * subsNumber are null, or when the edit page or subscription is missing.
     * buildEditPageFromViews compares against this value to tell whether the user edited the
     * number.
     */
    fun getSubscriptionNumber(): String {
        mPstr.editPage?.let { editpage ->
            editpage.subscription?.let { subs ->
                if (!subs.product_num_enabled || subs.prefix_string.isNullOrBlank() || subs.next_number.isNullOrBlank()) {

                    editpage.subscriptionPreferences?.let {
                        return it.subsNumber ?: ""
                    }

                } else {
                    return "${subs.prefix_string}${subs.next_number}"
                }
            }
        }
        return ""
    }

    /**
     * The presenter's state is stored under "presenter", the key onViewCreated reads back when it
     * rebuilds the presenter.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("presenter", mPstr.toBundle())
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.subscription_term_fragment, container, false)
        binding = SubscriptionTermBinding.bind(rootView)
        return rootView
    }

    /**
     * The presenter must exist before anything else in this method, because the step header,
     * custom fields, spinners and gateway rows are all filled from mPstr.editPage.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pref = mActivity.applicationContext.getSharedPreferences(
            "ServicePrefs", Context.MODE_PRIVATE
        )
        val version = PreferenceUtil.getAppVersion(mActivity)
        // Both branches take the edit page from the fragment arguments. They differ only in
        // whether the saved presenter bundle is passed for restoring. The presenter also gets the
        // "ServicePrefs" shared preferences and the app version.
        mPstr = if (savedInstanceState != null) {
            val editpage = arguments
            SubscriptionEditStepsPresenter(
                pref,
                editpage,
                savedInstanceState.getBundle("presenter"),
                version,
                ZIApiController(mActivity.applicationContext),
                DatabaseAccessor(mActivity.applicationContext)
            )
        } else {
            val editpage = arguments
            SubscriptionEditStepsPresenter(
                pref,
                editpage,
                null,
                version,
                ZIApiController(mActivity.applicationContext),
                DatabaseAccessor(mActivity.applicationContext)
            )
        }
        // Attached before anything else, so presenter callbacks such as updateView and showError
        // reach this fragment.
        mPstr.attachView(this@SubscriptionTermFragment)
        val customFields = mPstr.editPage?.customFields ?: arrayListOf()
        mCustomFieldHelper = CustomFieldRenderer(customFields, mActivity)

        // Updates the step indicator owned by the host activity: steps one and two get a check
        // mark and step three is highlighted as current. The first three lookups are not
        // null-safe, so the host layout must contain first_step, second_step and third_step. The
        // later lookups skip views that are missing.
        val accentResId = getAccentColorRes(mActivity)
        (mActivity.findViewById<TextView>(R.id.first_step)).text = "\u2713"
        (mActivity.findViewById<TextView>(R.id.second_step)).text = "\u2713"
        (mActivity.findViewById<TextView>(R.id.third_step)).text = getString(R.string.step_3)

        mActivity.findViewById<Button?>(R.id.back)?.visibility = View.VISIBLE
        mActivity.findViewById<TextView?>(R.id.first_step_line)
            ?.setTextColor(ContextCompat.getColor(mActivity, accentResId))
        mActivity.findViewById<TextView?>(R.id.third_step_line)
            ?.setTextColor(ContextCompat.getColor(mActivity, accentResId))

        mActivity.findViewById<TextView?>(R.id.second_step)
            ?.background = ContextCompat.getDrawable(mActivity, R.drawable.completed_action_drawable)
        mActivity.findViewById<TextView?>(R.id.third_step)
            ?.background = ContextCompat.getDrawable(mActivity, R.drawable.current_action_drawable)
        mActivity.findViewById<TextView?>(R.id.third_step)
            ?.setTextColor(ContextCompat.getColor(mActivity, accentResId))

        mActivity.findViewById<TextView?>(R.id.second_step)
            ?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
        mActivity.findViewById<TextView?>(R.id.third_step_label)
            ?.setTextColor(ContextCompat.getColor(mActivity, accentResId))

        // The non-null assertion relies on onCreateView having set binding. The style, text colour
        // and coupler must be set before renderFields so the first render uses them.
        mCustomFieldHelper.rootView = binding?.customFieldsRootLayout!!
        mCustomFieldHelper.mandatorySymbolStyle = "mandatory_symbol_after_label"
        mCustomFieldHelper.lookupTextColor = R.color.common_value_color
        mCustomFieldHelper.setCustomFieldCoupler(this)
        mCustomFieldHelper.renderFields()

        // Mutable holders handed to the date picker listener
        val calendarInstance = Calendar.getInstance()
        val day = Ref.IntRef()
        day.element = calendarInstance[Calendar.DAY_OF_MONTH]
        val month = Ref.IntRef()
        month.element = calendarInstance[Calendar.MONTH]
        val year = Ref.IntRef()
        year.element = calendarInstance[Calendar.YEAR]

        binding?.startsOnValue?.setOnClickListener(
            TermDatePickerClickListener(year, month, day, this@SubscriptionTermFragment)
        )
        binding?.expiryValue?.setOnClickListener(
            MultiActionClickListener(this@SubscriptionTermFragment, 6)
        )
        binding?.trialDaysValue?.setOnClickListener(
            ContactDetailsClickRouter(this@SubscriptionTermFragment, 5)
        )

        paymentOptionsBinding?.receivePayment?.setOnCheckedChangeListener(PartialPaymentCheckListener(this@SubscriptionTermFragment))
        binding?.createBackwardInvoice?.setOnCheckedChangeListener(OptionalViewCheckListener(this@SubscriptionTermFragment))

        // Item 0 of the spinner is a hint, so salesperson n sits at spinner position n.
        // buildEditPageFromViews relies on this offset. For example, with three salespersons the
        // spinner has four items, and position 2 maps to getSalesPersons()[1]. When the list is
        // empty, no adapter is set and the layout keeps its default visibility.
        if (mPstr.editPage?.is_sales_person_required == true) {
            val list = mPstr.getSalesPersons()
            val str_purchase_repname: MutableList<String> = ArrayList()
            if (list.isNotEmpty()) {
                str_purchase_repname.add(getString(R.string.salesperson_hint_text))
                for (tmp in list) str_purchase_repname.add(tmp.salesperson_name.toString())
                val langAdapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, str_purchase_repname)
                langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding?.salespersonsSpinner?.adapter = langAdapter
                binding?.salespersonsLayout?.visibility = View.VISIBLE
            }
        } else {
            binding?.salespersonsLayout?.visibility = View.GONE
        }

        // Index 0 is "due on receipt" and the presenter's terms follow, offset by one. The
        // customer's saved label is preselected. getPosition returns -1 for a missing or null
        // label, which falls back to index 0. For example, with terms "Net 15" and "Net 30" and a
        // customer label of "Net 30", position 2 is selected.
        val paymentTerms = mPstr.getPaymentTerms()
        val paymentTermArray: MutableList<String> = ArrayList()
        if (paymentTerms.isNotEmpty()) {
            paymentTermArray.add(getString(R.string.zohoinvoice_android_invoice_dueonreceipt))
            for (tmp in paymentTerms) paymentTermArray.add(tmp.payment_terms_label.toString())
            val langAdapter = ArrayAdapter(
                mActivity,
                android.R.layout.simple_spinner_item, paymentTermArray
            )
            langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            paymentOptionsBinding?.duePicker?.adapter = langAdapter
            val position = langAdapter.getPosition(mPstr.editPage?.customer?.payment_terms_label)
            paymentOptionsBinding?.duePicker?.setSelection(if (position == -1) 0 else position)
        }

        // The container is cleared first so rebuilding the view does not duplicate gateway rows.
        paymentOptionsBinding?.gatewaysLayout?.removeAllViews()
        val gateways = mPstr.editPage?.paymentGateways ?: arrayListOf()

        for (gateway in gateways) {
            val gatewayBinding = OnlinePaymentOptionBinding.inflate(
                mActivity.layoutInflater, paymentOptionsBinding?.gatewaysLayout
            )
            val gateway1 = gatewayBinding.root
            val paypalRadio = gatewayBinding.paypalType
            val enable = gatewayBinding.gatewayName
            val description = gatewayBinding.errorMessage
            val standardRadio = gatewayBinding.standard
            val businessRadio = gatewayBinding.business

            // A row is disabled and unchecked only when the customer and gateway currencies differ
            // and the presenter reports the gateway as unsupported. For example, differing
            // currency ids on an unsupported gateway show the error message, and
            // buildEditPageFromViews later skips that row because it reads only checked, enabled
            // switches.
            val customerCurrencyId = mPstr.editPage?.customer?.currency_id
            val gatewayCurrencyId = gateway.currency_id
            val paymentMethod = gateway.payment_gateway

            enable.text = gateway.payment_gateway_formatted
            if (paymentMethod == "paypal") {
                paypalRadio.visibility = View.VISIBLE
                enable.setOnCheckedChangeListener(RadioEnableListener(standardRadio, businessRadio))
            } else {
                paypalRadio.visibility = View.GONE
            }

            if (customerCurrencyId != gatewayCurrencyId && !SubscriptionEditStepsPresenter.isSupportedPaymentGateway(paymentMethod)) {
                enable.isChecked = false
                enable.isEnabled = false
                description.visibility = View.VISIBLE
            } else {
                enable.isChecked = true
                enable.isEnabled = true
                description.visibility = View.GONE

                // An enabled paypal row defaults to the standard type. buildEditPageFromViews
                // reads this radio group to choose between "standard" and "adaptive".
                if (paymentMethod == "paypal") {
                    standardRadio.isChecked = true
                }
            }

            // The gateway key stored as the row's tag is read back as payment_gateway when the
            // list is built for saving.
            gateway1.tag = gateway.payment_gateway
            paymentOptionsBinding?.gatewaysLayout?.addView(gateway1)
        }

        // The open button becomes visible only when at least one row exists.
        // buildEditPageFromViews uses that visibility to decide whether to collect gateways at
        // all.
        if ((paymentOptionsBinding?.gatewaysLayout?.childCount ?: 0) > 0) paymentOptionsBinding?.openButton?.visibility = View.VISIBLE

        // The payment method and form pickers are shown only for Version.mx with the
        // tax-registered setting on.
        if (mPstr.appVersion == Version.mx && mPstr.isTaxRegisteredSetting()) {

            binding?.mexicoPaymentDetailsCardView?.visibility = View.VISIBLE

            // allow_partial_payments doubles as the selected method flag. The last method whose
            // code, read as a boolean, equals that flag becomes the preselected position. For
            // example, codes "false" and "true" with the flag set to true select index 1.
            mPstr.getPaymentMethods()?.let { methods ->
                val paymentitems = arrayOfNulls<String>(methods.size)
                var paymentpos = 0
                for ((index, method) in methods.withIndex()) {
                    paymentitems[index] = method.value_formatted

                    if (mPstr.editPage?.subscription?.allow_partial_payments == method.code.toBoolean()) {
                        paymentpos = index
                    }
                }

                mPstr.paymentMethodSelected =
                        mPstr.editPage?.subscription?.allow_partial_payments == true

                val paymentDetail = binding?.mexicoPaymentDetail
                val paymentMethodSpinner = paymentDetail?.paymentMethodSpinner

                paymentMethodSpinner?.adapter = ColoredSpinnerAdapter(mActivity, paymentitems.map { it.orEmpty() }.toTypedArray(), false)
                paymentMethodSpinner?.setSelection(paymentpos)

                // The listener is attached in a posted runnable, after setSelection, so the preset
                // position is already in place when the listener starts reacting. It is attached
                // only when the feature is enabled.
                if (mPstr.isFeatureEnabled && paymentMethodSpinner != null) paymentMethodSpinner.post {
                    paymentMethodSpinner.onItemSelectedListener = paymentMethodSelectedListener
                }

                paymentDetail?.paymentMethodLayout?.visibility = View.VISIBLE

            }

            if (mPstr.isFeatureEnabled) setupPaymentFormSpinner()

        }

        // starts_at, or today's date when starts_at is empty, is converted from "yyyy-MM-dd" to
        // the presenter's display format. buildEditPageFromViews converts the text back the other
        // way, so both sides must use the same dateFormat.
        val subscription = mPstr.editPage?.subscription
        if (!TextUtils.isEmpty(subscription?.starts_at)) {
            binding?.startsOnValue?.text = DateUtils.convertDateFormat(
                subscription?.starts_at, "yyyy-MM-dd",
                mPstr.dateFormat
            )
        } else {
            binding?.startsOnValue?.text = DateUtils.convertDateFormat(
                mPstr.editPage?.todayDate, "yyyy-MM-dd", mPstr.dateFormat
            )
        }

        // The backdated-invoice checkbox is shown only when the flag is already true.
        // buildEditPageFromViews writes the flag only while the checkbox is visible.
        if (subscription?.create_backdated_invoice == true) {
            binding?.createBackwardInvoice?.isChecked = true
            binding?.createBackwardInvoice?.visibility = View.VISIBLE
        }

        if (mPstr.isUnbilledEnabled()) {
            binding?.unbilledChargesCardview?.visibility = View.VISIBLE
        }

        // A plan with a trial copies trial_period into trial_days, shows the day count and hides
        // the unbilled charges card. Because the card is hidden, buildEditPageFromViews then sets
        // isUnBilledChargesApplicable to false.
        mPstr.editPage?.subscription?.plan?.let { plan ->
            if (plan.trial_period > 0) {
                mPstr.isLoading = true
                plan.trial_days = plan.trial_period
                binding?.trialDaysValue?.text =
                    getString(R.string.zsm_android_common_days, plan.trial_period.toString())
                binding?.trialDaysLayout?.visibility = View.VISIBLE
                binding?.unbilledChargesCardview?.visibility = View.GONE
            } else binding?.trialDaysLayout?.visibility = View.GONE

            // A positive billing_cycles shows the cycle count. Zero or less shows the
            // never-expires text.
            if (plan.billing_cycles > 0) {
                binding?.expiryValue?.text =
                    getString(R.string.zsm_android_subscription_cycles, plan.billing_cycles)
            } else binding?.expiryValue?.text =
                getString(R.string.zsm_android_subscription_never_expires)
        }

        if (mPstr.editPage != null) {
            binding?.subNumber?.setText(getSubscriptionNumber())
        }

        // Metered billing is shown only when the "is_metered_billing" preference is true. The
        // switch starts from the edit page's own flag.
        if (mPstr.mSharedPreference.getBoolean("is_metered_billing", false)) {
            binding?.meteredBillingCardview?.visibility = View.VISIBLE
            binding?.meteredBillingSeparator?.visibility = View.VISIBLE
            binding?.meteredBillingSwitch?.isChecked = mPstr.editPage?.is_metered_billing == true
        }

        if (mPstr.editPage?.is_partial_payment_enabled_for_org == true) {
            paymentOptionsBinding?.optionalLayout?.visibility = View.VISIBLE
        }

        // A customer with any saved card, bank account or paypal account has receive-payment
        // unchecked and the optional section hidden. With receivePayment unchecked,
        // buildEditPageFromViews sets auto_collect to true.
        if (mPstr.editPage?.customer?.cards?.size ?: 0 > 0
                || mPstr.editPage?.customer?.bank_accounts?.size ?: 0 > 0
                || mPstr.editPage?.customer?.paypal_accounts?.size ?: 0 > 0
        ) {
            paymentOptionsBinding?.receivePayment?.isChecked = false
            paymentOptionsBinding?.optionalLayout?.visibility = View.GONE
            mPstr.isLoading = true
        }

        mCustomFieldHelper.renderFields()

        // These visibilities control saving: buildEditPageFromViews writes the payment method and
        // form only while their layouts are visible.
        if (mPstr.appVersion == Version.mx && mPstr.isTaxRegisteredSetting()) {
            val paymentDetail = binding?.mexicoPaymentDetail
            paymentDetail?.paymentDetailsHeader?.visibility = View.VISIBLE
            paymentDetail?.paymentMethodLayout?.visibility = View.VISIBLE

            if (mPstr.isFeatureEnabled && paymentDetail != null) {
                paymentDetail.paymentFormLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds the form picker from the presenter's forms and does nothing when they are null. If
     * the method flag is set, every form is listed and the spinner is disabled. Otherwise, forms
     * with a null value or a value containing "to_define" are dropped. buildEditPageFromViews
     * applies the same filter, so spinner positions line up. For example, forms A (default), B and
     * "to_define" with a saved value of "B" and the flag off give the list A, B with B selected; a
     * saved value that is not listed selects A.
     */
    fun setupPaymentFormSpinner() {

        val paymentforms = mPstr.getPaymentForms()
        if (paymentforms != null) {

            val selectedPaymentForm = mPstr.paymentMethodSelected
            val paymentforms = if (selectedPaymentForm) paymentforms
                    else paymentforms.filter {
            it.value != null && !it.value!!.contains("to_define")
            }

            val paymentitems = arrayOfNulls<String>(paymentforms.size)
            var paymentpos = 0
            val paymentform = mPstr.editPage?.payment_form
            val savedFormListed = paymentforms.any { it.value == paymentform }

            for ((index, form) in paymentforms.withIndex()) {
                paymentitems[index] = form.value_formatted

                // The last matching entry wins: a form equal to the saved one, "to_define" when
                // the method is selected, or a default form when no entry equals the saved one
                // all move the selection.
                if (paymentform == form.value
                        || selectedPaymentForm
                        && form.value == "to_define"
                        || form.isDefault && !savedFormListed) {
                    paymentpos = index

                }
            }

            val paymentDetail = binding?.mexicoPaymentDetail
            val paymentFormSpinner = paymentDetail?.paymentFormSpinner

            paymentFormSpinner?.adapter = ColoredSpinnerAdapter(mActivity, paymentitems.map { it.orEmpty() }.toTypedArray(), false)
            paymentFormSpinner?.setSelection(paymentpos)
            paymentFormSpinner?.isEnabled = !selectedPaymentForm

            paymentDetail?.paymentFormLayout?.visibility = View.VISIBLE

        }

    }

    /**
     * Branch 4 checks only the camera permission and branch 1 checks only storage. Each then
     * reruns showAttachmentPicker, which rechecks both permissions. On API level R and above, the
     * storage branch reruns the picker even without the write permission. Refusals show a snackbar
     * anchored on the activity's root_lin_layout.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // Camera permission request
            4 -> {
                val context = mActivity
                val permissionState =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    showAttachmentPicker()
                } else {
                    Snackbar.make(
                        mActivity.findViewById(R.id.root_lin_layout),
                        getString(R.string.camera_permission_not_granted),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
            // Storage permission request
            1 -> {
                var permissionState = false
                val context = mActivity
                permissionState =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                if (permissionState || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    showAttachmentPicker()
                } else {
                    Snackbar.make(
                        mActivity.findViewById(R.id.root_lin_layout),
                        getString(R.string.storage_permission_not_granted),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun launchFilePicker() {
        val delegate = BaseAppDelegate.instance
        if (delegate != null) {
            val appLock = delegate.appLock
            if (appLock != null) AttachmentState.pickingFile = true
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        fileLauncher.launch(intent)
    }

    /**
     * One dialog serves both the expiry-cycles value and the trial-days value; isExpiryDate picks
     * the header and whether the trial hint is shown. A value of -1 leaves the field empty. The
     * dialog is not cancelable, so back presses and outside taps do not close it. Saving is
     * handled by TrialDaysClickListener, which receives the binding, the flag, this fragment and
     * the dialog.
     */
    fun showExpiryDateDialog(value: Int, isExpiryDate: Boolean) {
        val dialog = Dialog(mActivity)
        val binding = DateDialogBinding.inflate(LayoutInflater.from(mActivity))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()

        binding.headerLabel.text = if (isExpiryDate) {
            getString(R.string.zsm_android_subscription_expires_after)
        } else {
            getString(R.string.zsm_android_subscription_trial_days)
        }

        if (!isExpiryDate) {
            binding.value.hint = getString(R.string.zsm_android_subscription_trial_hint)
        }

        if (value != -1) {
            binding.value.setText(value.toString())
        }

        binding.cancel.setOnClickListener(MenuClickListener(dialog, 5))
        binding.save.setOnClickListener(TrialDaysClickListener(binding, isExpiryDate, this, dialog))
    }

    /**
     * A picked file, when isTakePhoto is false, is copied into the app's "Attachments" directory:
     * the pair gives the new uri first and the path second. When isTakePhoto is true, the existing
     * imagePath is used unchanged. An empty path stops with an error toast. For images, a failed
     * compression only shows a toast, and the upload still goes ahead with the file at imagePath.
     */
    fun attachFile(resultUri: Uri?) {
        mPstr.profilePicUri = resultUri
        if (!mPstr.isTakePhoto && resultUri != null) {
            val result = FileUtils.saveFileToAppDirectory(
                parentDirName = "Attachments",
                fileName = FileUtils.getFileName(mActivity, resultUri),
                context = mActivity,
                selectedImageUri = resultUri
            )
            mPstr.imagePath = result.second
            mPstr.profilePicUri = result.first
        }

        if (TextUtils.isEmpty(mPstr.imagePath)) {
            Toast.makeText(
                mActivity,
                getString(R.string.zsm_attach_file_common_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val extension = FileUtils.getFileExtension(mPstr.imagePath)
        if (FileUtils.isImageFile(extension)) {
            try {
                FileUtils.compressImage(
                    mActivity,
                    PreferenceUtil.getMaxImageDimension(mActivity),
                    mPstr.imagePath,
                    mPstr.profilePicUri.toString()
                )
            } catch (error: OutOfMemoryError) {
                Toast.makeText(
                    mActivity,
                    getString(R.string.image_resolution_unableto_compress),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (error: IOException) {
                Toast.makeText(
                    mActivity,
                    getString(R.string.zsm_attach_file_common_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The progress dialog opened here is closed when the presenter reports action 4 through
        // updateView.
        mPstr.uploadAttachment(mPstr.imagePath.toString())
        mActivity.showAndCloseProgressDialogBox(true)
    }

    override fun getTypeface(): Typeface {
        return CompanyUtil.getRobotoRegularTypeface(mActivity)
    }

    /**
     * Copies the view values into the presenter's editPage and returns that same object. The final
     * cast throws when editPage is null. The order of the steps matters: allow_partial_payments is
     * first taken from the partial-payment checkbox, and the payment method spinner section near
     * the end overwrites it whenever that layout is visible.
     */
    fun buildEditPageFromViews(): SubscriptionEditpage {
        mPstr.editPage?.let { page ->
            page.subscription?.starts_at = DateUtils.convertDateFormat(
                binding?.startsOnValue?.text.toString(), mPstr.dateFormat,
                "yyyy-MM-dd"
            )
            page.subscription?.reference_id = binding?.referenceNumber?.text.toString()
            val subNumber = binding?.subNumber?.text?.toString() ?: ""
            // The number is written only when it differs from the generated one. For example,
            // leaving "SUB-00012" untouched keeps subscription_number unset, so the generated
            // number is kept.
            if (getSubscriptionNumber() != subNumber) page.subscription?.subscription_number =
                subNumber
            page.subscription?.template_id = page.default_template_id

            if (page.is_partial_payment_enabled_for_org) {
                page.subscription?.allow_partial_payments =
                    paymentOptionsBinding?.allowPartialPayment?.isChecked == true
            }

            // The "invoice later" radio button sets add_to_unbilled_charges. A hidden card, as
            // happens with a trial plan, marks unbilled charges as not applicable.
            if (mPstr.isUnbilledEnabled()) {
                if (binding?.unbilledChargesCardview?.visibility == View.VISIBLE) {
                    page.subscription?.apply {
                        isUnBilledChargesApplicable = true
                        add_to_unbilled_charges = binding?.subscriptionUnbilledChargesSelectionLayout
                            ?.unbilledChargesOption?.checkedRadioButtonId == R.id.invoice_later_rb
                    }
                } else {
                    page.subscription?.isUnBilledChargesApplicable = false
                }
            }

            // Position 0 is the hint item, which clears both salesperson fields. Position p maps
            // to getSalesPersons()[p - 1].
            if (binding?.salespersonsLayout?.visibility == View.VISIBLE && (binding?.salespersonsSpinner?.selectedItemPosition ?: 0) != 0) {
                val selectedSalesPerson =
                    mPstr.getSalesPersons()[(binding?.salespersonsSpinner?.selectedItemPosition ?: 0) - 1]
                page.subscription?.apply {
                    salesperson_id = selectedSalesPerson.salesperson_id
                    salesperson_name = selectedSalesPerson.salesperson_name
                }
            } else if (binding?.salespersonsLayout?.visibility == View.VISIBLE && (binding?.salespersonsSpinner?.selectedItemPosition ?: 0) == 0) {
                page.subscription?.apply {
                    salesperson_id = ""
                    salesperson_name = ""
                }
            }

            if (binding?.createBackwardInvoice?.visibility == View.VISIBLE) {
                page.subscription?.create_backdated_invoice = binding?.createBackwardInvoice?.isChecked == true
            }

            page.customFields = mCustomFieldHelper.collectFieldValues()

            // Receiving payment stores the term label. Position 0 ("due on receipt") stores
            // payment_terms as "0", and position p stores the term at index p - 1. Only rows whose
            // switch is both checked and enabled enter the gateway list. Checking receive-payment
            // turns auto_collect off, and unchecking it turns auto_collect on.
            if (paymentOptionsBinding?.receivePayment?.isChecked == true) {
                page.subscription?.payment_terms_label =
                    paymentOptionsBinding?.duePicker?.selectedItem?.toString() ?: ""
                if ((paymentOptionsBinding?.duePicker?.selectedItemPosition ?: 0) < 1) {
                    page.subscription?.payment_terms = "0"
                } else page.subscription?.payment_terms =
                    mPstr.getPaymentTerms()[(paymentOptionsBinding?.duePicker?.selectedItemPosition ?: 0) - 1].payment_terms

                if (paymentOptionsBinding?.openButton?.visibility == View.VISIBLE) {
                    val paymentGatewayList = ArrayList<ZSPaymentGateway>()
                    val paymentGateway = mActivity.findViewById<LinearLayout>(R.id.payment_gateways)
                    for (i in 0 until paymentOptionsBinding?.gatewaysLayout?.childCount!!) {
                        val gatewayLayout = paymentGateway.getChildAt(i)
                        val gatewayCheck =
                            gatewayLayout.findViewById<SwitchCompat>(R.id.gateway_name)
                        if (gatewayCheck.isChecked && gatewayCheck.isEnabled) {
                            val gateway = ZSPaymentGateway()
                            gateway.payment_gateway = gatewayLayout.tag.toString()

                            if (gateway.payment_gateway == "paypal") {
                                val paypalType =
                                    gatewayLayout.findViewById<RadioGroup>(R.id.paypal_type)
                                gateway.additional_field1 =
                                    if (paypalType.checkedRadioButtonId == R.id.standard) "standard" else "adaptive"
                            }
                            paymentGatewayList.add(gateway)
                        }
                    }
                    page.subscription?.payment_gateways = paymentGatewayList
                }

                page.subscription?.auto_collect = false
            } else page.subscription?.auto_collect = true

            // A hidden metered billing card forces is_metered_billing to false, whatever the saved
            // edit page held.
            if (binding?.meteredBillingCardview?.visibility == View.VISIBLE) {
                page.is_metered_billing = binding?.meteredBillingSwitch?.isChecked == true
            } else page.is_metered_billing = false

            // getOrNull lets an out-of-range position or a null code fall back to false.
            if (binding?.mexicoPaymentDetail?.paymentMethodLayout?.visibility == View.VISIBLE) {
                page.subscription?.allow_partial_payments =
                        mPstr.getPaymentMethods()?.getOrNull(
                                binding?.mexicoPaymentDetail?.paymentMethodSpinner?.selectedItemPosition ?: 0
                        )?.code.toBoolean()
            }

            // The list is filtered with the same predicate as setupPaymentFormSpinner so the
            // spinner position points to the same form. A position outside the list, or a null
            // value, stores "".
            if (binding?.mexicoPaymentDetail?.paymentFormLayout?.visibility == View.VISIBLE) {
                page.subscription?.payment_form = mPstr.getPaymentForms()?.filter {
                    mPstr.paymentMethodSelected || it.value != null && !it.value!!.contains("to_define")
                }?.getOrNull(
                        binding?.mexicoPaymentDetail?.paymentFormSpinner?.selectedItemPosition ?: 0
                )?.value ?: ""
            }

        }

        return mPstr.editPage as SubscriptionEditpage
    }

}
