/*
 * Back-press handler for the associate-credits fragment: instead of leaving, it asks the host
 * activity for an exit confirmation whose click listener is bound to the fragment.
 */
package com.zoho.invoice.ui.retainersCredits;

import androidx.activity.OnBackPressedCallback;

public final class RetainersCreditsBackCallback extends OnBackPressedCallback {
    public final AssociateCreditsFragment fragment;

    public RetainersCreditsBackCallback(AssociateCreditsFragment associateCreditsFragment) {
        // Passing true enables the callback immediately.
        super(true);
        this.fragment = associateCreditsFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.fragment.getMActivity().showExitConfirmationDialog(new DialogClickListener(this.fragment));
    }
}
