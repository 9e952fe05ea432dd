package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tax treatment (GST / VAT treatment of a contact or transaction), with where it may be used. */
class TaxTreatments : Serializable {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var value_formatted: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("allowed_for_sales")
    var allowed_for_sales: Boolean = true

    @SerializedName("allowed_for_purchase")
    var allowed_for_purchase: Boolean = true

    override fun toString(): String = value_formatted ?: ""
}
