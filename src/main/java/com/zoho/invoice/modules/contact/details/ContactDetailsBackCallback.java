/*
 * Forwards each back press to the fragment's handleBackPressed while the callback is enabled. The
 * constructor flag decides whether it intercepts back presses from the start.
 */
package com.zoho.invoice.modules.contact.details;

import androidx.activity.OnBackPressedCallback;

/**
 * OnBackPressedCallback for the contact details screen.
 */
public final class ContactDetailsBackCallback extends OnBackPressedCallback {

    public final ContactDetailsFragment fragment;

    public ContactDetailsBackCallback(ContactDetailsFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.handleBackPressed();
    }
}
