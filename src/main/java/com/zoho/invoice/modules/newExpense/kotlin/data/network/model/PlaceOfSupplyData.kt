package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName

/** A place of supply an expense can name: a country by its code and name. */
data class PlaceOfSupplyData(
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("country")
    val country: String? = null,
)
