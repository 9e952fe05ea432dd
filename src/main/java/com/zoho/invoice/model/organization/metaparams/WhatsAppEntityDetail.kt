package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether a module sends its WhatsApp notification, and of which type. */
class WhatsAppEntityDetail : Serializable {
    @SerializedName("is_notification_enabled")
    var isNotificationEnabled: Boolean = false

    @SerializedName("notification_type")
    var notificationType: String? = null
}
