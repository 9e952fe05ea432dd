/*
 * Typed readers for an address stored in an intent extra and a contact-person selector stored in a
 * bundle.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.invoice.model.settings.misc.Address;
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector;

import java.io.Serializable;

public final class AddressArgs {

    /**
     * Reads the "address" extra with the typed overload, which gives null when it is missing or of
     * another class.
     */
    public static Serializable getAddressExtra(Intent intent) {
        Class objectClass = Address.class;
        return intent.getSerializableExtra("address", objectClass);
    }

    /**
     * The caller chooses the key; a missing or mistyped entry yields null.
     */
    public static Serializable getContactPersonSelector(Bundle bundle, String key) {
        Class objectClass = ContactPersonSelector.class;
        return bundle.getSerializable(key, objectClass);
    }

}
