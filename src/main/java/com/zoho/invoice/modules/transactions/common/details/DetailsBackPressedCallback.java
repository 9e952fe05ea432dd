package com.zoho.invoice.modules.transactions.common.details;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-press handler whose initial enabled state comes from the constructor; while enabled, each
 * system back press calls the fragment's closeWithResult instead of the default back behaviour.
 */
public final class DetailsBackPressedCallback extends OnBackPressedCallback {
    public final DetailsFragment fragment;

    public DetailsBackPressedCallback(DetailsFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.closeWithResult();
    }

}
