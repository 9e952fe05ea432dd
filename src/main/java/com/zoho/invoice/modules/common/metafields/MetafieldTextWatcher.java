package com.zoho.invoice.modules.common.metafields;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment;

/**
 * Notifies the host's contact fragment, if there is one, after a metafield's text has changed.
 */
public final class MetafieldTextWatcher implements TextWatcher {

    public final MetafieldEditorHost host;

    public MetafieldTextWatcher(MetafieldEditorHost host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // intentionally empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // intentionally empty
    }

    /**
     * Fires once per edit, after the text has changed; if the host has no contact fragment, the
     * edit is not reported anywhere.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The fragment is read into a local so that the null check and the call both use the same
        // reference.
        ContactCreateFragment contactFragment = host.contactFragment;
        if (contactFragment != null) contactFragment.onMetafieldTextChanged();
    }
}
