/*
 * Mirrors the text typed in a WhatsAppBusinessShareFragment into that fragment's attachment
 * preview, updating it on every change. Only onTextChanged does anything; the other two callbacks
 * are empty.
 */
package com.zoho.invoice.handler.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.databinding.ContentViewHolder;

public final class MirrorTextWatcher implements TextWatcher {
    public final WhatsAppBusinessShareFragment shareFragment;

    public MirrorTextWatcher(WhatsAppBusinessShareFragment shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Either the binding or its preview view may be null; in that case the update is skipped
        // rather than throwing.
        ContentViewHolder contentViewHolder = this.shareFragment.binding;
        if (contentViewHolder != null) {
            TextView textView = contentViewHolder.wbPreviewAttachmentText;
            if (textView != null) {
                // String.valueOf turns a null charSequence into the text "null" instead of
                // failing.
                textView.setText(String.valueOf(charSequence));
            }
        }
    }
}
