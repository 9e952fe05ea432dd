package ek

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.tax.TDSTCSAccountList
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.modules.taxes.model.Tax

/** The TDS/TCS tax's edit page (request 201): the tax when one is edited, the accounts it may post to and, for Mexico, its type and factor choices. */
class TaxListResponse {
    @SerializedName("tax")
    private var tax: Tax? = null

    @SerializedName("tds_accounts")
    private var tdsAccountList: TDSTCSAccountList? = null

    @SerializedName("tcs_accounts")
    private var tcsAccountList: TDSTCSAccountList? = null

    @SerializedName("tax_specific_values")
    private var taxSpecificValuesList: ArrayList<TaxSpecificValues>? = null

    @SerializedName("tax_factors")
    private var taxRegimeTaxFactorsList: ArrayList<TaxRegimeTaxFactor>? = null

    fun getTaxDetails(): Tax? = tax

    fun getTdsAccountList(): TDSTCSAccountList? = tdsAccountList

    fun getTcsAccountList(): TDSTCSAccountList? = tcsAccountList

    fun getTaxSpecificValuesList(): ArrayList<TaxSpecificValues>? = taxSpecificValuesList

    fun getTaxRegimeTaxFactorsList(): ArrayList<TaxRegimeTaxFactor>? = taxRegimeTaxFactorsList
}
