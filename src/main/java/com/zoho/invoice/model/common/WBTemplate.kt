package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A WhatsApp Business message template: its text, whether it is the default, whether it sends the PDF. */
class WBTemplate : Serializable {
    @SerializedName("template_id")
    var templateId: String? = null

    @SerializedName("template_name")
    var templateName: String? = null

    @SerializedName("whatsapp_content")
    var whatsappContent: String? = null

    @SerializedName("is_default")
    var isDefault: Boolean = false

    @SerializedName("attachment")
    var attachment: Boolean = false
}
