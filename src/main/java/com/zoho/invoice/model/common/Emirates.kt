package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An emirate of the UAE or a GCC country, with the date VAT took effect there. */
class Emirates : Serializable {
    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("msc_name")
    var msc_name: String? = null

    @SerializedName("vat_effective_date")
    var vat_effective_date: String? = null

    override fun toString(): String = country ?: ""
}
