package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response listing countries (e.g. for a card's billing address). */
class CountryListObject : Serializable {
    @SerializedName("results")
    var results: ArrayList<Country>? = null
}
