/*
 * Provides two typed readers: one takes ContactDetails from an Intent extra whose name the caller
 * gives, the other takes QRCodeDetails from a Bundle under qrCodeDetails.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.model.transaction.QRCodeDetails;

import java.io.Serializable;

public final class SerializableExtras {
    public static Serializable getSerializableExtra(Intent intent, String extraName) {
        // The extra is read with ContactDetails.class, whatever name is passed.
        return intent.getSerializableExtra(extraName, ContactDetails.class);
    }

    public static Serializable getQrCodeDetails(Bundle bundle) {
        return bundle.getSerializable("qrCodeDetails", QRCodeDetails.class);
    }
}
