package com.zoho.invoice.modules.contact.details;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reads the serialized "contact_comments" list from a {@link Bundle}.
 */
public final class ContactCommentsExtras {

    /**
     * Uses the typed Bundle overload available from API 33 onward; returns null if the key is
     * missing. The ArrayList element type is not checked.
     */
    public static Serializable getContactComments(Bundle arguments) {
        return arguments.getSerializable("contact_comments", ArrayList.class);
    }

}
