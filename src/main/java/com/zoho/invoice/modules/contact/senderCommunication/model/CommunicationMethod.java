package com.zoho.invoice.modules.contact.senderCommunication.model;

import com.zoho.zsm.R;

/**
 * A channel a transaction is sent to a contact person on. The lower-case name is the channel key of
 * CommunicationPreference ("email", "whatsapp", "sms").
 */
public enum CommunicationMethod {
    EMAIL(R.drawable.ic_zb_dropdown_email),
    WHATSAPP(R.drawable.user_phone_drawable),
    SMS(R.drawable.ic_mobile_filled);

    private final int imgSrc;

    CommunicationMethod(int imgSrc) {
        this.imgSrc = imgSrc;
    }

    /** The icon shown for the channel. */
    public int getImgSrc() {
        return imgSrc;
    }
}
