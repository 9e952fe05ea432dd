package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Country : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName(alternate = ["text"], value = "country")
    var country: String? = null

    @SerializedName("mobile_code")
    var mobile_code: String? = null

    @SerializedName("search_text")
    var search_text: String? = null

    override fun toString(): String = country ?: ""
}
