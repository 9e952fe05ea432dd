package com.zoho.invoice.modules.contact.details;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class ContactCommentsCompat {
    /**
     * The contact's comments handed to the history sheet under "contact_comments", or null unless
     * the value is a list. Uses the typed lookup of API 33.
     */
    public static Serializable getSerializableComments(Bundle bundle) {
        return bundle.getSerializable("contact_comments", ArrayList.class);
    }
}
