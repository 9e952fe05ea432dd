package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tax fetched for a line item (from the tax engine or the item's defaults), or, when the fetch
 * failed, the messages that say why.
 */
class TaxInformation : Serializable {
    @SerializedName("tax_id")
    var id: String? = null

    @SerializedName("tax_type")
    var type: String? = null

    @SerializedName("tax_percentage")
    var percentage: String? = null

    @SerializedName("tax_exemption_id")
    var defaultTaxExemptionId: String? = null

    @SerializedName("tax_exemption_code")
    var defaultTaxExemptionCode: String? = null

    @SerializedName("is_tax_fetch_success")
    var isTaxFetchSuccess: Boolean = true

    @SerializedName("tax_fetch_error_messages")
    var taxFetchErrorMessages: String? = null
}
