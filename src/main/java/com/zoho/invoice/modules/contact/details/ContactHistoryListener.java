/*
 * Holds a ContactHistoryBottomSheetFragment, set once at construction, and has no other behaviour.
 */
package com.zoho.invoice.modules.contact.details;

public final class ContactHistoryListener {

    public final ContactHistoryBottomSheetFragment fragment;

    public ContactHistoryListener(ContactHistoryBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

}
