/*
 * A back-press callback that passes each system back press to the fragment's handleBackPress.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.activity.OnBackPressedCallback;

public final class FragmentBackPressCallback extends OnBackPressedCallback {
    public final BaseTransactionsFragment fragment;

    public FragmentBackPressCallback(BaseTransactionsFragment baseTransactionsFragment) {
        // Passing true enables it at once, so it intercepts back presses as soon as it is
        // registered.
        super(true);
        this.fragment = baseTransactionsFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.handleBackPress();
    }
}
