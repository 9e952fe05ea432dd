package app.tax.settings

import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority

/**
 * Drives the create/edit tax screen: loads the tax and the lists its form picks from (the tax's
 * edit page), the countries of a global MOSS organisation, and saves or deletes the tax.
 */
class TaxPresenter : BasePresenter<TaxesView>(), ApiResponseListener {

    var tax: Tax? = null
    var entityId: String = ""
    var isEditMode = false
    var version: Version = Version.global

    var taxSpecificValues: ArrayList<TaxSpecificValues>? = null
    /** The EU member states (EU mode) or the GCC countries (GCC mode) a tax may belong to. */
    @get:JvmName("emiratesListValue")
    var emiratesList: ArrayList<Emirates>? = null
    var taxAuthorities: ArrayList<TaxAuthority>? = null
    var germanVatTracking: ArrayList<Account>? = null
    var germanVatInputTracking: ArrayList<Account>? = null
    var germanVatOutputTracking: ArrayList<Account>? = null
    var taxFactors: ArrayList<TaxRegimeTaxFactor>? = null
    var countries: ArrayList<Country>? = null

    class TaxEditPage {
        var tax: Tax? = null
        @SerializedName("tax_specific_values")
        var taxSpecificValues: ArrayList<TaxSpecificValues>? = null
        @SerializedName("countries")
        var emirates: ArrayList<Emirates>? = null
        @SerializedName("tax_authorities")
        var taxAuthorities: ArrayList<TaxAuthority>? = null
        @SerializedName("accounts")
        var vatTrackingAccounts: ArrayList<Account>? = null
        @SerializedName("purchase_accounts")
        var inputTrackingAccounts: ArrayList<Account>? = null
        @SerializedName("sales_accounts")
        var outputTrackingAccounts: ArrayList<Account>? = null
        @SerializedName("tax_factors")
        var taxFactors: ArrayList<TaxRegimeTaxFactor>? = null
    }

    class TaxResponse {
        var tax: Tax? = null
    }

    class CountriesResponse {
        var countries: ArrayList<Country>? = null
    }

    fun currentVersion(): Version = version

    /** EU organisations (and Germany's OSS taxes) name the member state a tax belongs to. */
    fun isEuMode(): Boolean = version == Version.eu || version == Version.uk || version == Version.germany

    /** GCC organisations name the GCC country a tax belongs to. */
    fun isGccMode(): Boolean = version == Version.uae || version == Version.bahrain || version == Version.saudiarabia

    fun getEmiratesList(): ArrayList<Emirates>? = emiratesList

    /** An edited tax is read afresh from the server before it is shown. */
    fun needsRefresh(): Boolean = isEditMode && tax == null

    /** The tax's edit page: the tax (when edited) and the lists its form picks from. */
    fun fetchFromApi() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendGETRequest(EDIT_PAGE, entityId, action = "editpage")
    }

    /** The kinds of tax (value to its display text) an Indian or South African tax may be. */
    fun getTaxSpecificMap(): CustomHashMap<String, String>? = taxSpecificValues?.let { values ->
        CustomHashMap<String, String>().apply { values.forEach { put(it.value ?: "", it.valueFormatted ?: "") } }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        when (requestCode) {
            EDIT_PAGE -> {
                val page = ResponseJsonExtractor.extract<TaxEditPage>(response)
                if (isEditMode) tax = page.tax ?: tax
                page.taxSpecificValues?.let { taxSpecificValues = it }
                page.emirates?.let { emiratesList = it }
                page.taxAuthorities?.let { taxAuthorities = it }
                page.vatTrackingAccounts?.let { germanVatTracking = it }
                page.inputTrackingAccounts?.let { germanVatInputTracking = it }
                page.outputTrackingAccounts?.let { germanVatOutputTracking = it }
                page.taxFactors?.let { taxFactors = it }
                mView?.showProgressBar(false)
                mView?.setupCountrySpinner()
            }
            COUNTRIES -> {
                countries = ResponseJsonExtractor.extract<CountriesResponse>(response).countries
                mView?.setSaveButtonEnabled(false)
                mView?.hideDialog()
            }
            SAVE -> {
                mView?.showProgressBar(false)
                mView?.showMessage(response.message ?: "")
                mView?.showTax(ResponseJsonExtractor.extract<TaxResponse>(response).tax ?: tax)
            }
            DELETE -> {
                mView?.showProgressBar(false)
                mView?.showMessage(response.message ?: "")
                mView?.refreshView()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    companion object {
        /** GET settings/taxes/{id}/editpage (the tax list's id). */
        const val EDIT_PAGE = 9
        const val SAVE = 23
        const val COUNTRIES = 387
        const val DELETE = 420
    }
}
