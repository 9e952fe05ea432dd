/*
 * Reads a tax map stored under the fixed key tax_map, and a ContactPerson stored under a key the
 * caller supplies. Either returns null when the key is absent.
 */
package com.zoho.invoice.handler.common;

import android.os.Bundle;

import com.zoho.invoice.model.contact.ContactPerson;

import java.io.Serializable;
import java.util.HashMap;

public final class TaxBundleArgs {
    public static Serializable getTaxMap(Bundle bundle) {
        return bundle.getSerializable("tax_map", HashMap.class);
    }

    public static Serializable getContactPerson(Bundle bundle, String str) {
        return bundle.getSerializable(str, ContactPerson.class);
    }
}
