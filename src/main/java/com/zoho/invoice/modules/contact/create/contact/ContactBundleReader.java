package com.zoho.invoice.modules.contact.create.contact;

import android.os.Bundle;

import com.zoho.finance.model.AttachmentDetails;

import java.io.Serializable;

public final class ContactBundleReader {
    /**
     * The W-9 document a contact's document picker handed back, or null unless the value under
     * "w9_doc_details" is AttachmentDetails. Uses the typed lookup of API 33.
     */
    public static Serializable getAttachmentDetails(Bundle bundle) {
        return bundle.getSerializable("w9_doc_details", AttachmentDetails.class);
    }
}
