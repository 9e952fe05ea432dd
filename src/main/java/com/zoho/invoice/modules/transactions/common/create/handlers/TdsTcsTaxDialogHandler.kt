/*
 * Builds and drives a bottom sheet for creating or editing a TDS or TCS tax, filling its spinners
 * and fields from server responses. showTaxDialog inflates the view, sets labels and account
 * visibility from isTds, version and contactType, then sends request 201 (tax details and
 * accounts) and, outside mx, request 504 (tax rates). notifySuccessResponse routes each reply by
 * request id into the shared fields (tax, taxRates, accountList and the mx value lists) and then
 * into the views. The 201 and 504 replies can arrive in either order, so selectTaxRate runs after
 * each of them. Callers must set isTds, contactType and listener before showTaxDialog, because the
 * labels and request parameters are read from them there.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.settings.tax.TDSTCSAccountList
import com.zoho.invoice.model.settings.tax.TaxRateDetails
import com.zoho.invoice.model.settings.tax.TaxRateObj
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.modules.contact.create.contact.ContactActionClickListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import ek.TaxDetailResponse
import ek.TaxListResponse
import adapters.ColoredSpinnerAdapter
import app.databinding.TdsTcsTaxDialogBinding
import util.FeatureAccess
import java.util.ArrayList

/**
 * Handler class that manages the Create/Edit TDS or TCS tax bottom sheet dialog.
 */
class TdsTcsTaxDialogHandler(val context: Context) : ApiResponseListener {

    var binding: TdsTcsTaxDialogBinding? = null
    var dialog: BottomSheetDialog? = null
    /**
     * Created in showTaxDialog with this handler as the response listener, so every reply comes
     * back to notifySuccessResponse or notifyErrorResponse.
     */
    var apiController: ZIApiController? = null
    /**
     * Null until the 201 reply or populateTaxFields supplies it; populateTaxFields swaps a null
     * value for an empty Tax, so a later call writes its name and rate into the fields.
     */
    var tax: Tax? = null
    /**
     * Only filled by the 504 reply, which is requested outside mx only, so in mx this stays null
     * and selectTaxRate does nothing.
     */
    var taxRates: ArrayList<TaxRateDetails>? = null
    var accountList: TDSTCSAccountList? = null
    var version: Version? = null
    var isTds: Boolean = false
    /**
     * Read only in mx, where it must be "customer", "vendor" or "both" for either account row to
     * appear; any other value, null included, hides both rows.
     */
    var contactType: String? = null
    var taxSpecificValues: ArrayList<TaxSpecificValues>? = null
    var taxRegimeTaxFactors: ArrayList<TaxRegimeTaxFactor>? = null

    /**
     * Callback for tax creation and network errors.
     */
    interface TaxDialogListener {
        fun onTaxCreated(taxId: String?)
        fun handleNetworkError(statusCode: Int, message: String?)
    }

    /**
     * Gets the new tax id once request 23 succeeds, and the code and message of any failed
     * request.
     */
    var listener: TaxDialogListener? = null

    /**
     * Shows the Create/Edit TDS/TCS tax bottom sheet dialog.
     *
     * @param taxId if non-empty, loads the tax info for editing
     */
    fun showTaxDialog(taxId: String?) {
        // Each call builds a new dialog and binding and overwrites the stored ones, so later
        // replies only update the most recent sheet.
        val themeRes = getBottomSheetThemeRes(context)
        val dialog = BottomSheetDialog(context, themeRes)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, context))
        this.dialog = dialog

        val binding = TdsTcsTaxDialogBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        version = PreferenceUtil.getVersion(context)

        // Set title
        if (isTds) {
            // Only the TDS label is changed here; for TCS the tax type label keeps the text set by
            // the layout.
            binding.taxTypeText.text = if (version == Version.mx) context.getString(R.string.zohoinvoice_android_settings_tax_type)
            else context.getString(R.string.zb_section_text)
        }
        binding.titleLayout.titleText.text = context.getString(if (isTds) R.string.zb_manage_tds else R.string.zb_manage_tcs)

        // Setup account visibility based on feature access
        if (FeatureAccess.hasAccount()) {
            // Example: in mx with contactType "vendor" this gives (false, true), so only the
            // payable row shows; outside mx both rows show whatever contactType is.
            val (showReceivable, showPayable) = if (version == Version.mx) {
                Pair(
                    this.contactType == "customer" || this.contactType == "both",
                    this.contactType == "vendor" || this.contactType == "both"
                )
            } else {
                Pair(true, true)
            }

            binding.payableAccountLayout.visibility = if (showPayable) View.VISIBLE else View.GONE
            binding.receivableAccountLayout.visibility = if (showReceivable) View.VISIBLE else View.GONE

            // For TDS the two rows get TDS-specific labels and their info buttons are hidden, so
            // showHelp can only be reached from the TCS sheet.
            if (isTds) {
                binding.payableAccountText.text = context.getString(
                    if (version == Version.mx) {
                        R.string.zb_track_tds_in_purchase
                    } else R.string.zb_tds_payable_account
                )
                binding.receivableAccountText.text = context.getString(
                    if (version == Version.mx) {
                        R.string.zb_track_tds_in_sales
                    } else R.string.zb_tds_receivable_account
                )
                binding.payableAccountInfo.visibility = View.GONE
                binding.receivableAccountInfo.visibility = View.GONE
            }
        } else {
            binding.payableAccountLayout.visibility = View.GONE
            binding.receivableAccountLayout.visibility = View.GONE
        }

        // Set click listeners
        binding.payableAccountInfo.setOnClickListener { showHelp(it) }
        binding.receivableAccountInfo.setOnClickListener { showHelp(it) }
        binding.titleLayout.saveButton.setOnClickListener(ContactActionClickListener(this, 1))

        binding.root.let { dialog.setContentView(it) }
        dialog.show()

        // The controller is created after the sheet is shown, so the loading views are on screen
        // before any request goes out.
        apiController = ZIApiController(context.applicationContext, this)

        // Load existing tax or populate empty fields
        if (!FeatureAccess.hasAccount() && !StringUtils.isNotEmpty(taxId) && version != Version.mx) {
            // Outside mx, with no account feature and no tax id there is nothing to fetch, so the
            // form starts from an empty Tax without a 201 request.
            populateTaxFields()
        } else {
            // When there is no tax id the request still goes out with empty extra params; in mx
            // the progress view is shown for it, elsewhere the form stays visible while the
            // accounts load.
            var url: String? = ""
            if (StringUtils.isNotEmpty(taxId)) {
                url = "&tax_id=$taxId&formatneeded=true"
                setProgressVisible(true)
            } else if (version == Version.mx) {
                setProgressVisible(true)
            }
            // The progress view turned on here is turned off in the 201 success branch or in
            // notifyErrorResponse.
            apiController?.sendGETRequest(201, additionalParams = url)
        }

        // Load tax list for non-MX versions
        if (version != Version.mx) {
            val url = if (isTds) "tdstaxes" else "tcstaxes"
            var params = if (isTds) "&is_income_tax=true" else ""
            params += "&formatneeded=true"
            // The module name and the income tax flag both depend on isTds; formatneeded is added
            // in both cases.
            apiController?.sendGETRequest(504, additionalParams = params, module = url)
        }
    }

    fun showHelp(view: View) {
        // The info button that was tapped picks the help text; any view other than the payable
        // info button gets the receivable text.
        val resId = if (view == binding?.payableAccountInfo) R.string.zb_tcs_payable_help else R.string.zb_tcs_receivable_help
        DialogUtils.showMessageDialog(context, context.getString(resId))
    }

    /**
     * The progress view and the form are always toggled together, so exactly one of them is
     * visible.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding?.progressbar?.progressView?.visibility = View.VISIBLE
            binding?.createTaxLayout?.visibility = View.GONE
        } else {
            binding?.progressbar?.progressView?.visibility = View.GONE
            binding?.createTaxLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Called after the 201 reply and for the no-request case; when tax is null it only creates an
     * empty Tax and leaves the fields blank.
     */
    fun populateTaxFields() {
        if (tax == null) {
            tax = Tax()
            return
        }
        binding?.taxName?.setText(tax?.tax_name)
        binding?.taxRate?.setText(tax?.tax_percentage?.toString())
        selectTaxRate()
    }

    /**
     * Needs both the 504 rates and the tax, so whichever of the two replies arrives second is the
     * one that makes the selection.
     */
    fun selectTaxRate() {
        if (taxRates == null || tax == null) {
            return
        }
        val position = taxRates?.let { trl ->
            StringUtils.findIndex(trl) { trd -> (trd as? TaxRateDetails)?.let { it.tax_percentage == tax?.tax_percentage && it.name == tax?.tax_name } == true }
        }
        // Adding one skips the "select a choice" entry at index 0; for example, a match at list
        // index 2 selects spinner position 3.
        position?.let { pos ->
            binding?.taxType?.setSelection(pos + 1)
        }
    }

    override fun notifyErrorResponse(requestId: Int?, `object`: Any?, requestTag: String) {
        // Every failure is forwarded to the listener and the form is shown again, whichever
        // request failed.
        val responseHolder = `object` as ResponseHolder
        listener?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
        setProgressVisible(false)
    }

    override fun notifySuccessResponse(requestId: Int?, `object`: Any?) {
        val responseHolder = `object` as ResponseHolder

        when (requestId) {
            201 -> {
                val response = BaseAppDelegate.gson.fromJson(
                    ResponseJsonExtractor.extractJson(responseHolder, "json", TaxListResponse::class.java, "classOfT", "json"),
                    TaxListResponse::class.java
                )

                // TDS and TCS replies carry separate account lists, so isTds picks which one this
                // sheet keeps.
                accountList = if (isTds) {
                    response.getTdsAccountList()
                } else {
                    response.getTcsAccountList()
                }

                this.tax = response.getTaxDetails()

                if (version == Version.mx) {
                    taxSpecificValues = response.getTaxSpecificValuesList()
                    taxRegimeTaxFactors = response.getTaxRegimeTaxFactorsList()

                    taxSpecificValues?.let { tstl ->
                        val typeValues = arrayOfNulls<String>(tstl.size + 1)
                        typeValues[0] = context.getString(R.string.select_a_choice, context.getString(R.string.zohoinvoice_android_settings_tax_type))
                        var i = 0
                        for (tts in tstl) {
                            typeValues[++i] = tts.valueFormatted.toString()
                        }
                        binding?.taxTypeLoadingLayout?.loadingView?.visibility = View.GONE
                        binding?.taxType?.adapter = ColoredSpinnerAdapter(context, typeValues)
                        binding?.taxType?.visibility = View.VISIBLE
                    }

                    taxRegimeTaxFactors?.let { ttfl ->
                        val factorValue = arrayOfNulls<String>(ttfl.size + 1)
                        factorValue[0] = context.getString(R.string.select_a_choice, context.getString(R.string.zb_tax_factor))
                        var i = 0
                        for (ttf in ttfl) {
                            factorValue[++i] = ttf.valueFormatted.toString()
                        }
                        binding?.taxFactor?.adapter = ColoredSpinnerAdapter(context, factorValue)
                        binding?.taxFactorLayout?.visibility = View.VISIBLE
                    }
                }

                if (FeatureAccess.hasAccount()) {
                    // TDS takes its payable list from the input accounts and TCS from the output
                    // accounts; the receivable row uses the other list.
                    val arrayList = if (isTds) accountList?.input_accounts_list else accountList?.output_accounts_list
                    arrayList?.let { l ->
                        val names = arrayOfNulls<String>(l.size)
                        var i = 0
                        // An account whose id matches the tax's stored id wins; with no stored id,
                        // the account named "TDS Payable" or "TCS Payable" wins; otherwise index
                        // 0. Example: [Cash, TDS Payable, Bank] with no stored id gives 1. If
                        // several accounts match, the last one wins.
                        var defaultSelection = 0
                        for (acc in l) {
                            names[i] = acc.account_name
                            if (isTds) {
                                if (!tax?.tds_payable_account_id.isNullOrBlank()) {
                                    if (acc.account_id == tax?.tds_payable_account_id) {
                                        defaultSelection = i
                                    }
                                } else if (acc.account_name == "TDS Payable") {
                                    defaultSelection = i
                                }
                            } else {
                                if (!tax?.tcs_payable_account_id.isNullOrBlank()) {
                                    if (acc.account_id == tax?.tcs_payable_account_id) {
                                        defaultSelection = i
                                    }
                                } else if (acc.account_name == "TCS Payable") {
                                    defaultSelection = i
                                }
                            }
                            i++
                        }
                        // Unlike the tax type spinner this list has no prompt entry, so
                        // defaultSelection indexes the names directly.
                        binding?.payableAccountSpinner?.adapter = ColoredSpinnerAdapter(context, names, false)
                        binding?.payableAccountSpinner?.setSelection(defaultSelection)
                        binding?.payableAccountLoadingLayout?.loadingView?.visibility = View.GONE
                        binding?.payableAccountSpinner?.visibility = View.VISIBLE
                    }

                    // The receivable list is the one not used for payable: output accounts for
                    // TDS, input accounts for TCS.
                    val receivableList = if (isTds) accountList?.output_accounts_list else accountList?.input_accounts_list
                    receivableList?.let { l ->
                        val names = arrayOfNulls<String>(l.size)
                        var i = 0
                        var defaultSelection = 0
                        for (acc in l) {
                            names[i] = acc.account_name
                            if (isTds) {
                                // For TDS the receivable choice is matched against tax_account_id,
                                // while TCS uses its own tcs_receivable_account_id field.
                                if (!tax?.tax_account_id.isNullOrBlank()) {
                                    if (acc.account_id == tax?.tax_account_id) {
                                        defaultSelection = i
                                    }
                                } else if (acc.account_name == "TDS Receivable") {
                                    defaultSelection = i
                                }
                            } else {
                                if (!tax?.tcs_receivable_account_id.isNullOrBlank()) {
                                    if (acc.account_id == tax?.tcs_receivable_account_id) {
                                        defaultSelection = i
                                    }
                                } else if (acc.account_name == "TCS Receivable") {
                                    defaultSelection = i
                                }
                            }
                            i++
                        }
                        binding?.receivableAccountSpinner?.adapter = ColoredSpinnerAdapter(context, names, false)
                        binding?.receivableAccountSpinner?.setSelection(defaultSelection)
                        binding?.receivableAccountLoadingLayout?.loadingView?.visibility = View.GONE
                        binding?.receivableAccountSpinner?.visibility = View.VISIBLE
                    }
                }
                // Fields are filled only after the spinners have adapters, so selectTaxRate can
                // set the tax type if the rates are already loaded.
                populateTaxFields()
                setProgressVisible(false)
            }
            504 -> {
                val response = BaseAppDelegate.gson.fromJson(
                    ResponseJsonExtractor.extractJson(responseHolder, "json", TaxRateObj::class.java, "classOfT", "json"),
                    TaxRateObj::class.java
                )

                taxRates = response.data?.tax_rates

                taxRates?.let { trl ->
                    val rates = arrayOfNulls<String>(trl.size + 1)
                    rates[0] = context.getString(R.string.select_a_choice, context.getString(R.string.zohoinvoice_android_settings_tax_type))
                    var i = 0
                    for (eachRate in trl) {
                        i++
                        rates[i] = eachRate.tax_specific_type + " - " + eachRate.name
                    }
                    binding?.taxType?.adapter = ColoredSpinnerAdapter(context, rates)
                    // Runs the selection in case the 201 reply already set tax; if it has not, the
                    // later populateTaxFields call makes it.
                    selectTaxRate()
                    binding?.taxTypeLoadingLayout?.loadingView?.visibility = View.GONE
                    binding?.taxType?.visibility = View.VISIBLE
                }
            }
            // On success of request 23 the new tax's id is passed to the listener and the sheet is
            // closed; an id missing from the reply is passed on as null.
            23 -> {
                val response = BaseAppDelegate.gson.fromJson(
                    ResponseJsonExtractor.extractJson(responseHolder, "json", TaxDetailResponse::class.java, "classOfT", "json"),
                    TaxDetailResponse::class.java
                )

                val taxId = response.getTaxDetails()?.tax_id
                listener?.onTaxCreated(taxId)
                dialog?.dismiss()
            }
        }
    }
}
