/*
 * Builds the create/edit screen for a subscription plan or addon line item from the state held in
 * a shared SubscriptionLineItemPresenter. presenter, and the bindings whose views a step touches,
 * must be assigned before setListeners, setupLineItemViews or setupTaxCategoryInfo run, because
 * those methods read them. setupLineItemViews renders custom fields and reveals only the tax
 * controls that match the presenter's country version and shared-preference flags. A custom field
 * attachment goes from onFieldSelected through showAttachmentDialog and a picker or capture
 * launcher to uploadAttachment, which uploads the file under the custom field id stored on the
 * presenter.
 */
package modules.product.create

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import app.databinding.CustomFieldCardBinding
import databinding.RevenueRecognitionBinding
import app.databinding.TaxPreferencesLayoutBinding
import app.presenter.AttachFileResultCallback
import app.presenter.CaptureAttachmentClickListener
import app.presenter.CaptureResultCallback
import app.presenter.GoodsCheckedChangeListener
import app.presenter.LineItemFirstDropdownTouchListener
import app.presenter.LineItemSecondDropdownTouchListener
import app.presenter.SubscriptionDialogClickListener
import app.presenter.SubscriptionLineItemPresenter
import app.presenter.TaxableCheckedChangeListener
import app.tax.settings.TaxEditMenuHandler

import adapters.ColoredSpinnerAdapter

import applock.crypto.AttachmentState

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.util.CustomFieldRenderer.CustomFieldCoupler
import com.zoho.finance.util.DateUtil
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.Version
import com.zoho.finance.util.hasCameraPermission
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showPermissionDialog
import com.zoho.invoice.modules.common.list.ActionClickListener
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.modules.common.list.SpinnerFilterClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.zsm.R

import dagger.hilt.android.AndroidEntryPoint

import modules.product.model.SubscriptionLineItemEditpage
import modules.subscription.model.Addon
import modules.subscription.model.Plan

import util.showToast

import java.io.IOException
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
open class BaseSubscriptionLineItemCreateActivity : Hilt_BaseSubscriptionLineItemCreateActivity(), CustomFieldCoupler {

    final override fun getLocale(): Locale {
        return CustomFieldCoupler.getDefaultLocale()
    }
    final override fun getTypeface(): Typeface {
        return CompanyUtil.getRobotoRegularTypeface(this)
    }

    /**
     * Must be assigned before any method here runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SubscriptionLineItemPresenter
    /**
     * Assigned only in setupLineItemViews, so it is unusable before that method has run.
     */
    lateinit var customFieldsHandler: CustomFieldRenderer

    /**
     * Every use of these bindings goes through safe calls, so a null binding silently skips its
     * views, except customFieldsBinding, which setupLineItemViews force-unwraps.
     */
    var lineItemTaxBinding: TaxPreferencesLayoutBinding? = null
    var customFieldsBinding: CustomFieldCardBinding? = null
    var revenueRecognitionBinding: RevenueRecognitionBinding? = null

    /**
     * The tax category selector gets a listener only with advanced tax, matching
     * setupTaxCategoryInfo, which shows that section only in the same case.
     */
    open fun setListeners() {
        lineItemTaxBinding?.belreRaType?.setOnCheckedChangeListener(TaxableCheckedChangeListener(this))
        lineItemTaxBinding?.serviceType?.setOnCheckedChangeListener(GoodsCheckedChangeListener(this))
        lineItemTaxBinding?.taxExemptAtv?.setOnTouchListener(LineItemFirstDropdownTouchListener(this))
        lineItemTaxBinding?.taxCodeAtv?.setOnTouchListener(LineItemSecondDropdownTouchListener(this))
        supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", this, commonSpinnerListener)
        revenueRecognitionBinding?.revenueRecognitionRule?.setOnClickListener(ActionClickListener(this, 2))
        if (presenter.isAdvancedTaxEnabled()) {
            lineItemTaxBinding?.taxCategory?.taxCategorySelector?.setOnClickListener(SpinnerFilterClickListener(this, 2))
        }
    }

    /**
     * Only the field type string is validated; the field id and checked state are ignored.
     */
    final override fun onFieldToggled(cfUiId: Int, customFieldsType: String, isChecked: Boolean) {
        CustomFieldCoupler.validateTableEntity(customFieldsType)
    }
    
    final override fun onFieldValueChanged(cfUiId: Int, tableEntity: String) {
    }
    
    final override fun onTableEntityChanged(selectedValue: String) {
    }

    /**
     * Created during construction, so it already exists when setListeners registers it for the
     * bottom sheet result key.
     */
    val commonSpinnerListener = TaxEditMenuHandler(this)

    /**
     * The stored index and id outlive this call; uploadAttachment later force-unwraps
     * attachmentCFId, so this must run before an upload.
     */
    final override fun onFieldSelected(cfUiId: Int, customFieldId: String) {
        presenter.indexOfAttachmentField = cfUiId
        presenter.attachmentCFId = customFieldId
        showAttachmentDialog()
    }

    open fun setupLineItemViews() {
        if (presenter.isSettingEnabled()) {
            // Shows the rule saved on the plan or addon; if that name is empty, it shows the
            // presenter's first rule flagged is_default, or null when there is none.
            revenueRecognitionBinding?.revenueRecognitionRule?.text = when (presenter.entity) {
                "plans" -> {
                    if (StringUtils.isNotEmpty(presenter.lineItemEditPage?.plan?.revenue_recognition_rule_name)) presenter.lineItemEditPage?.plan?.revenue_recognition_rule_name else presenter.getRevenueRecognitionRules()?.firstOrNull { it.is_default }?.name
                }
                else -> {
                    if (StringUtils.isNotEmpty(presenter.lineItemEditPage?.addon?.revenue_recognition_rule_name)) presenter.lineItemEditPage?.addon?.revenue_recognition_rule_name else presenter.getRevenueRecognitionRules()?.firstOrNull { it.is_default }?.name
                }
            }
        }
        // A new entity (empty id) takes the edit page's top-level field list; an existing one
        // takes the plan's or addon's own fields, with any entity other than "plans" treated as an
        // addon.
        val customFields = if (presenter.isEntityIdEmpty) presenter.lineItemEditPage?.customFields?: ArrayList<CustomField>() else when (presenter.entity) {
            "plans" -> presenter.lineItemEditPage?.plan?.custom_fields?: ArrayList<CustomField>()
            else -> presenter.lineItemEditPage?.addon?.custom_fields?: ArrayList<CustomField>()
        }

        customFieldsHandler = CustomFieldRenderer(customFields, this)
        // Throws NullPointerException if customFieldsBinding was not set, unlike the safe calls
        // elsewhere.
        customFieldsHandler.setRootView(customFieldsBinding?.customFieldsLayout!!)
        customFieldsHandler.mandatorySymbolStyle = "mandatory_symbol_after_label"
        customFieldsHandler.lookupTextColor = R.color.common_value_color
        customFieldsHandler.attachActivity(this)
        customFieldsHandler.renderFields()

        // The card is hidden when there are no fields, so an empty list leaves no blank card.
        if (customFields.size > 0) {
            customFieldsBinding?.customFieldsCard?.visibility = View.VISIBLE
        } else {
            customFieldsBinding?.customFieldsCard?.visibility = View.GONE
        }

        val isTaxRegistered = presenter.mSharedPreference.getBoolean("is_tax_registered", false)

        // Australia is handled first, so it never reaches the branches below, even with advanced
        // tax enabled.
        if (presenter.version == Version.australia) {
            if (isTaxRegistered) {
                lineItemTaxBinding?.belreRaLayout?.visibility = View.VISIBLE
                loadTaxExemptions()
            }
        } else if (presenter.version != Version.us && presenter.version != Version.canada || presenter.isAdvancedTaxEnabled()){
            if (presenter.version == Version.uk) {
                if (isTaxRegistered) {
                    val isEcRcEnabled = presenter.mSharedPreference.getBoolean("is_ec_reporting_enabled", false)
                    if (isEcRcEnabled) {
                            lineItemTaxBinding?.serviceTypeLayout?.visibility = View.VISIBLE
                    }
                    lineItemTaxBinding?.taxesLayout?.visibility = View.VISIBLE
                    lineItemTaxBinding?.taxSpinnerLabel?.text = getString(R.string.vat)
                    loadTaxes()
                }
            } else if (presenter.version == Version.global) {
                // Unlike the other regions, the global version does not check tax registration;
                // the taxes section appears whenever at least one subscription tax exists.
                if (presenter.getSubscriptionTaxes().size > 0) {
                    lineItemTaxBinding?.taxesLayout?.visibility = View.VISIBLE
                    loadTaxes()
                }
                val isVatMossEnabled = presenter.mSharedPreference.getBoolean("is_vat_moss_enabled", false)
                if (isVatMossEnabled) {
                    lineItemTaxBinding?.serviceTypeLayout?.visibility = View.VISIBLE
                }
            } else if (presenter.version == Version.bahrain || presenter.version == Version.uae || presenter.version == Version.saudiarabia) {
                // For Bahrain, UAE and Saudi Arabia, the tax list needs registration, but the
                // service type below is shown either way.
                if (isTaxRegistered) {
                    lineItemTaxBinding?.taxesLayout?.visibility = View.VISIBLE
                    loadTaxes()
                }
                lineItemTaxBinding?.serviceTypeLayout?.visibility = View.VISIBLE
            } else if (presenter.version == Version.india) {
                if (isTaxRegistered) {
                    val interStateTaxes = presenter.getInterOrIntraTaxes(true)
                    // Each label has the form name [percent%], so a tax named GST with formatted
                    // percentage 18 shows as "GST [18%]".
                    val interStateList = interStateTaxes.map { "${it.tax_name} [${it.tax_percentage_formatted}%]" }.toCollection(ArrayList())
                    val interStateAdapter = ColoredSpinnerAdapter(this, interStateList, false)
                    lineItemTaxBinding?.gstTaxes?.interTaxSpinner?.adapter = interStateAdapter

                    val intraStateTaxes = presenter.getInterOrIntraTaxes(false)
                    val intraStateList = intraStateTaxes.map { "${it.tax_name} [${it.tax_percentage_formatted}%]" }.toCollection(ArrayList())
                    val intraStateAdapter = ColoredSpinnerAdapter(this, intraStateList, false)
                    lineItemTaxBinding?.gstTaxes?.intraTaxSpinner?.adapter = intraStateAdapter
                    
                    // Preselects each default tax by rebuilding its label from tax_percentage and
                    // looking up its position in the adapter, so the selection works only when the
                    // rebuilt label equals an entry built from tax_percentage_formatted.
                    presenter.lineItemEditPage?.defaultTaxes?.forEach {
                        if (it.tax_specification == "inter") {
                            lineItemTaxBinding?.gstTaxes?.interTaxSpinner?.setSelection(interStateAdapter.getPosition("${it.tax_name} [${InvoiceUtil.trimTrailingZeros(it.tax_percentage.toString())}%]"))
                        } else if (it.tax_specification == "intra") {
                            lineItemTaxBinding?.gstTaxes?.intraTaxSpinner?.setSelection(intraStateAdapter.getPosition("${it.tax_name} [${InvoiceUtil.trimTrailingZeros(it.tax_percentage.toString())}%]"))
                        }
                    }
                    loadTaxExemptions()
                    lineItemTaxBinding?.belreRaLayout?.visibility = View.VISIBLE
                    lineItemTaxBinding?.gstTaxes?.root?.visibility = View.VISIBLE
                    lineItemTaxBinding?.serviceTypeLayout?.visibility = View.VISIBLE
                    lineItemTaxBinding?.hsnSacLayout?.visibility = View.VISIBLE
                }
            }
        } else { // US and Canada without advanced tax
            // Reached only for US or Canada without advanced tax: Avalara tax codes replace the
            // exemption list when that preference is on.
            val isAvalaraEnabled = presenter.mSharedPreference.getBoolean("is_avalara_enabled", false)
            if (isAvalaraEnabled) {
                lineItemTaxBinding?.avaTaxLayout?.visibility = View.VISIBLE
                val avalaraTaxCodeList = presenter.getAvalaraTaxCodes()
                val taxCodes: MutableList<String> = ArrayList()
                // With no codes, no adapter is set, and the dropdown keeps whatever it had.
                if (avalaraTaxCodeList.size > 0) {
                    for (taxCode in avalaraTaxCodeList) {
                        taxCodes.add(taxCode.tax_code.toString())
                    }
                    val adapterAvalara = ArrayAdapter(this, R.layout.zf_spinner_dropdown_item, taxCodes)
                    lineItemTaxBinding?.taxCodeAtv?.setAdapter(adapterAvalara)
                }
            } else {
                if (isTaxRegistered) {
                    lineItemTaxBinding?.belreRaLayout?.visibility = View.VISIBLE
                    loadTaxExemptions()
                }
            }
        }
        // Runs after every branch above, so advanced tax always shows the service type, whatever
        // the version.
        if (presenter.isAdvancedTaxEnabled()) {
            lineItemTaxBinding?.serviceTypeLayout?.visibility = View.VISIBLE
        }
    }

    fun showAttachmentDialog() {
        // Only status 0 continues to the permission check and picker; status 1 and any other value
        // end in the toast at the bottom.
        val status = CompanyUtil.getStorageState()
        val resId: Int
        if (status == 0) {
            // Needs both storage and camera permission; if either is missing, it shows the
            // permission dialog and waits for onRequestPermissionsResult to call back in.
            if (!hasStoragePermission(this) || !hasCameraPermission(this)) {
                showPermissionDialog(4, this, null)
                return
            }
            // Devices without a camera skip the choice dialog and go straight to the file picker.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.attachment_custom_field_dialog)
                dialog.setCancelable(true)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                dialog.show()
                val takeAPhoto = dialog.findViewById<TextView>(R.id.take_photo_tv)
                val pickAFile = dialog.findViewById<TextView>(R.id.pick_file_tv)
                takeAPhoto?.setOnClickListener(CaptureAttachmentClickListener(this, dialog))
                pickAFile?.setOnClickListener(SubscriptionDialogClickListener(this, dialog))
            } else {
                launchFilePicker()
            }
            // Returning here keeps the error toast below for the non-zero storage states only.
            return
        } else {
            resId = if (status == 1) R.string.zohoinvoice_android_common_storage_nosd_error else R.string.zohoinvoice_android_common_storage_error
        }
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * For code 1, a denied storage permission blocks the dialog only below Android R; on R and
     * above, the dialog reopens regardless. Code 4 needs only camera permission to reopen it.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                    showToast(getString(R.string.storage_permission_not_granted))
                    return
                } else {
                    showAttachmentDialog()
                }
            }
            4 -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    showAttachmentDialog()
                } else {
                    showToast(getString(R.string.storage_permission_not_granted))
                    return
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Both launchers are registered as property initializers, during construction, which satisfies
     * the AndroidX rule that registerForActivityResult be called before the activity is started.
     */
    val getContentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachFileResultCallback(this))

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CaptureResultCallback(this))

    fun launchFilePicker() {
        // isPickingAttachment is set only when the app delegate exists and has an appLock.
        BaseAppDelegate.instance?.run {
            if (appLock != null) {
                AttachmentState.isPickingAttachment = true
            }
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("*/*")
        getContentLauncher.launch(intent)
    }

    fun uploadAttachment(uri: Uri?) {
        // Starts from the raw uri. For a picked file (not a photo), the file is copied into the
        // private Attachments folder, and both imagePath and profilePicUri are replaced by the
        // copy.
        presenter.profilePicUri = uri
        if (presenter.isTakePhoto == false && uri != null) {
            val fileName = FileUtils.getFileName(applicationContext, uri)

            val (file, uriInPrivateStorage) = FileUtils.copyToPrivateStorage(
                folderName = "Attachments",
                fileName = fileName,
                applicationContext = applicationContext,
                uri = uri
            )
            presenter.imagePath = uriInPrivateStorage
            presenter.profilePicUri = file

        }
        // A photo capture relies on imagePath already being set on the presenter; if it is empty,
        // the upload is abandoned with a toast.
        if (TextUtils.isEmpty(presenter.imagePath)) {
            Toast.makeText(this, "Unable to get picture", Toast.LENGTH_SHORT).show()
            return
        }
        val mime = FileUtils.getMimeType(presenter.imagePath)
        // Compression failures from memory or I/O only show a toast; the upload below still
        // proceeds with the uncompressed file.
        if (FileUtils.isCompressibleImage(mime)) {
            try {
                val quality = PreferenceUtil.getImageCompressionQuality(this)
                FileUtils.compressImage(this, quality, presenter.imagePath, presenter.profilePicUri.toString())
            } catch (e: OutOfMemoryError) {
                Toast.makeText(this, getString(R.string.image_resolution_unableto_compress), Toast.LENGTH_LONG).show()
            } catch (e: IOException) {
                Toast.makeText(this, getString(R.string.image_resolution_unableto_compress), Toast.LENGTH_LONG).show()
            }
        }
        val docPath = presenter.imagePath.toString()
        presenter.mView?.onPresenterResponse(2, null)
        presenter.attachmentFlag = DateUtil.isFileKeySupported(InvoiceUtil.getAppContext())
        val params: HashMap<String, Any> = HashMap()
        val docPaths = arrayListOf(docPath)
        params["docPath"] = docPaths
        // The request body names the upload part "file" when file keys are supported, otherwise
        // "document", and the path goes in as a one-element list.
        val docField = if (presenter.attachmentFlag) "file" else "document"
        params["keyToUploadDocument"] = docField
        // The force-unwrap throws if no custom field was selected through onFieldSelected first.
        presenter.mAPIRequestController.sendRequest(535, presenter.attachmentCFId!!, dataHash = params)
        showAndCloseProgressDialogBox(true)
    }

    /**
     * The category is stored on the plan for "plans" and on the addon for "addons"; any other
     * entity stores nothing but still updates the displayed text.
     */
    fun updateTaxCategory(productTaxCategory: ProductCategory?) {
        if (presenter.entity == "plans") {
            presenter.lineItemEditPage?.plan?.productTaxCategory = productTaxCategory
        } else if (presenter.entity == "addons") {
            presenter.lineItemEditPage?.addon?.productTaxCategory = productTaxCategory
        }
        // The display preference picks the name or the description; any other value shows an empty
        // string.
        lineItemTaxBinding?.taxCategory?.taxCategoryName?.text = when (PreferenceUtil.getTaxCategoryDisplayField(this)) {
            "tax_category_name" -> productTaxCategory?.name
            "description" -> productTaxCategory?.description ?: ""
            else -> ""
        }
        // The code view is touched only when a code exists, so a category without a code leaves
        // the previous code view as it was.
        if (productTaxCategory?.code != null) {
            lineItemTaxBinding?.taxCategory?.taxCategoryCode?.visibility = if (PreferenceUtil.isTaxCategoryCodeVisible(presenter.mSharedPreference)) View.VISIBLE else View.GONE
            lineItemTaxBinding?.taxCategory?.taxCategoryCode?.text = productTaxCategory.code ?: ""
        }
    }

    fun setupTaxCategoryInfo() {
        if (presenter.isAdvancedTaxEnabled()) {
            lineItemTaxBinding?.taxCategory?.root?.visibility = View.VISIBLE
            val taxCategoryLabel = getString(R.string.zb_tax_category_info_label)
            // The first two words of the label get their own color
            val firstPart = taxCategoryLabel.split(" ").take(2).joinToString(" ")
            // If, for example, the label is "Tax Category: choose one", then firstPart is "Tax
            // Category:" (13 chars), spans 0..13 and 13..end get the two colors; a one-word label
            // leaves the second span empty.
            val spannable = SpannableString(taxCategoryLabel)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.zb_ic_org_creation_info)),
                0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.zb_tax_category_label_text_color)),
                firstPart.length, taxCategoryLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            lineItemTaxBinding?.taxCategory?.taxCategoryInfo?.infoText?.text = spannable
            // Once dismissed in preferences, the info box stays hidden on later visits.
            lineItemTaxBinding?.taxCategory?.taxCategoryInfo?.infoLayout?.visibility = if (PreferenceUtil.isTaxCategoryInfoDismissed(presenter.mSharedPreference)) View.GONE else View.VISIBLE
            lineItemTaxBinding?.taxCategory?.taxCategoryInfo?.closeButton?.setOnClickListener(PeriodEndInfoClickListener(this, 5))
            // The label gets the mandatory marker only when the preference requires a category;
            // otherwise it keeps the layout's text.
            if (PreferenceUtil.isTaxCategoryMandatory(presenter.mSharedPreference)) {
                lineItemTaxBinding?.taxCategory?.categoryLabel?.text = CompanyUtil.getMandatoryLabel(this, getString(R.string.zb_android_item_tax_category))
            }
        }
    }

    /**
     * Builds the exemption dropdown from exemption codes only; an empty list leaves the adapter
     * unset.
     */
    fun loadTaxExemptions() {
        val TaxExemptionList = presenter.getTaxExemptions()
        val taxExemptionCodes: MutableList<String> = ArrayList()
        if (TaxExemptionList.size > 0) {
            for (taxExemption in TaxExemptionList) {
                taxExemptionCodes.add(taxExemption.tax_exemption_code.toString())
            }
            val adapter = ArrayAdapter(this, R.layout.zf_spinner_dropdown_item, taxExemptionCodes)
            lineItemTaxBinding?.taxExemptAtv?.setAdapter(adapter)
        }
    }

    /**
     * A placeholder entry is added first, so the tax at list index i appears at spinner position i
     * + 1. With no taxes, no adapter is set at all.
     */
    fun loadTaxes() {
        val taxesList = presenter.getSubscriptionTaxes()
        val taxes = ArrayList<String>()
        if (taxesList.size > 0) {
            if (presenter.version == Version.uk) {
                taxes.add(getString(R.string.zb_select_a_vat))
            } else {
                taxes.add(getString(R.string.select_a_tax))
            }
            taxes.addAll(taxesList.map { "${it.tax_name} [${it.tax_percentage_formatted}%]" })
            lineItemTaxBinding?.taxSpinner?.adapter = ColoredSpinnerAdapter(this, taxes, true)
        }
    }
}
