package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An Avalara entity use code (the exemption reason of a customer). */
class AvalaraUseCode : Serializable {
    @SerializedName("use_code_id")
    var use_code_id: String? = null

    @SerializedName("use_code")
    var use_code: String? = null

    @SerializedName("description")
    var description: String? = null

    override fun toString(): String = use_code ?: ""
}
