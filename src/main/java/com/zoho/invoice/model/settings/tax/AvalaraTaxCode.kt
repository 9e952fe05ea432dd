package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An Avalara tax code that an item or plan can be classified under. */
class AvalaraTaxCode : Serializable {
    @SerializedName("tax_code_id")
    var tax_code_id: String? = null

    @SerializedName("tax_code")
    var tax_code: String? = null

    @SerializedName("description")
    var description: String? = null

    override fun toString(): String = tax_code ?: ""
}
