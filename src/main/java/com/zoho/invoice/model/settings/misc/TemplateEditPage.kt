package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.templates.model.Template
import java.io.Serializable

/** The edit page of a PDF template. */
class TemplateEditPage : Serializable {
    @SerializedName("template")
    var template: Template? = null
}
