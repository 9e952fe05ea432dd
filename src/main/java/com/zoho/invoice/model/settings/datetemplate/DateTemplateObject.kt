package com.zoho.invoice.model.settings.datetemplate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the date templates request. */
class DateTemplateObject : Serializable {
    @SerializedName("results")
    var results: DateTemplateList? = null
}
