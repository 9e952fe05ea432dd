package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The channels (email, SMS, WhatsApp) a contact person is reached on; null is "not set". */
class CommunicationPreference : Serializable {

    @SerializedName("is_email_enabled")
    @set:JvmName("setEmailEnabledValue")
    var isEmailEnabled: Boolean? = null

    @SerializedName("is_sms_enabled")
    @set:JvmName("setSmsEnabledValue")
    var isSmsEnabled: Boolean? = null

    @SerializedName("is_whatsapp_enabled")
    @set:JvmName("setWhatsappEnabledValue")
    var isWhatsappEnabled: Boolean? = null

    constructor()

    /** A copy of [source] (all channels unset when there is none). */
    constructor(source: CommunicationPreference?) {
        isEmailEnabled = source?.isEmailEnabled
        isSmsEnabled = source?.isSmsEnabled
        isWhatsappEnabled = source?.isWhatsappEnabled
    }

    fun setWhatsappEnabled(enabled: Boolean?) {
        isWhatsappEnabled = enabled
    }

    /** Turns the channel named by [method] ("email", "sms" or "whatsapp", in any case) on or off. */
    fun setCommunicationVariable(method: Any?, isSelected: Boolean) {
        when (method.toString().lowercase()) {
            "email" -> isEmailEnabled = isSelected
            "sms" -> isSmsEnabled = isSelected
            "whatsapp" -> isWhatsappEnabled = isSelected
        }
    }

    /** Whether the channel named by [method] is on (null when it is not set or the name is unknown). */
    fun getCommunicationVariable(method: Any?): Boolean? =
        when (method.toString().lowercase()) {
            "email" -> isEmailEnabled
            "sms" -> isSmsEnabled
            "whatsapp" -> isWhatsappEnabled
            else -> null
        }
}
