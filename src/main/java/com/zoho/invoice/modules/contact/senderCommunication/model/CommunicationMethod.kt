package com.zoho.invoice.modules.contact.senderCommunication.model

import com.zoho.zsm.R

/**
 * A channel a transaction is sent to a contact person on, with its icon. The lower-case name is the
 * channel key of CommunicationPreference ("email", "whatsapp", "sms").
 */
enum class CommunicationMethod(val imgSrc: Int) {
    EMAIL(R.drawable.ic_zb_dropdown_email),
    WHATSAPP(R.drawable.user_phone_drawable),
    SMS(R.drawable.ic_mobile_filled),
}
