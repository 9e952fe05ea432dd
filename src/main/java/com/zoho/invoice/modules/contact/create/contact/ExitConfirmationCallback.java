package com.zoho.invoice.modules.contact.create.contact;

import androidx.activity.OnBackPressedCallback;

import com.zoho.invoice.handler.common.DialogClickListener;

/**
 * OnBackPressedCallback that triggers the contact activity's exit confirmation dialog.
 */
public final class ExitConfirmationCallback extends OnBackPressedCallback {

    // Fragment reference needed to call showExitConfirmationDialog on the activity.
    public final ContactCreateFragment owner;

    public ExitConfirmationCallback(ContactCreateFragment owner) {
        // Registered as enabled, so it intercepts every back press until it is disabled or
        // removed.
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        // The listener is given the fragment together with the action code 1; the dialog's
        // response goes back to the fragment through that code.
        owner.getMActivity().showExitConfirmationDialog(new DialogClickListener(1, owner));
    }
}
