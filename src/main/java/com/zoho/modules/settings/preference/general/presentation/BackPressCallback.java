/*
 * Back-press callback that is enabled from construction, because true is passed to the superclass.
 * While registered and enabled, it receives each back press in place of the default navigation and
 * forwards it to the fragment's onBackPressed.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final GeneralPreferenceFragment fragment;

    public BackPressCallback(GeneralPreferenceFragment generalPreferenceFragment) {
        super(true);
        this.fragment = generalPreferenceFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.fragment.onBackPressed();
    }
}
