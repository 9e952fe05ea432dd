/*
 * Sends system back presses to the list fragment's handleBackPressed; passing true to the
 * superclass enables the callback from creation, so it takes back presses until it is disabled.
 */
package com.zoho.invoice.modules.common.list;

import androidx.activity.OnBackPressedCallback;

public final class ListBackPressedCallback extends OnBackPressedCallback {
    public final ListFragment fragment;

    public ListBackPressedCallback(ListFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.handleBackPressed();
    }
}
