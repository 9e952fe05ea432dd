/*
 * Pushes the current text of a watched field to the fragment's setPortalUrl on every edit. The
 * before and after hooks do nothing.
 */
package com.zoho.invoice.modules.settings.organizationProfile;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final OrganizationProfileFragment fragment;

    public SearchTextWatcher(OrganizationProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable it) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every keystroke, so typing "ab" calls setPortalUrl with "a" and then "ab".
        // A null sequence would arrive as the string "null".
        fragment.setPortalUrl(String.valueOf(s));
    }
}
