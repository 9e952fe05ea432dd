/*
 * Replaces the default back action with an exit confirmation dialog on the fragment's activity,
 * passing the fragment and the value 1 to the dialog's click listener.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import androidx.activity.OnBackPressedCallback;

import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.contact.create.contact.DialogActionClickListener;

public final class ExitConfirmationCallback extends OnBackPressedCallback {

    public final AddLineItemFragment fragment;

    public ExitConfirmationCallback(AddLineItemFragment addLineItemFragment) {
        // Passing true enables the callback at once, so every back press goes to the dialog while
        // it is registered.
        super(true);
        this.fragment = addLineItemFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        BaseFragment baseFragment = fragment;
        baseFragment.getMActivity().showExitConfirmationDialog(new DialogActionClickListener(baseFragment, 1));
    }

}
