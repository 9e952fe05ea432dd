/*
 * Passes GSTIN validation callbacks on to the contact tax sheet. The GSTIN-entered callback does
 * nothing. The progress callback shows or hides the progress bar in the sheet's GST info layout,
 * and it skips the call when that binding is null.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.view.View;

import app.databinding.ContactTaxUpdateLayoutGstInfoLayoutBinding;

import com.zoho.invoice.handler.common.GstinValidator;

public final class GstinValidationProgressListener implements GstinValidator.ValidationListener {
    public final CreateHandlerFragment fragment;

    public GstinValidationProgressListener(CreateHandlerFragment createHandlerFragment) {
        this.fragment = createHandlerFragment;
    }

    @Override // com.zoho.invoice.handler.common.GstinValidator.ValidationListener
    public final void onGstinEntered(String gstin) {
    }

    @Override // com.zoho.invoice.handler.common.GstinValidator.ValidationListener
    public final void showProgressBar(boolean shouldShow) {
        ContactTaxUpdateLayoutGstInfoLayoutBinding mGstInfoBinding = fragment.getGstInfoBinding();
        if (mGstInfoBinding != null) {
            // GONE, so a hidden bar takes no layout space.
            mGstInfoBinding.progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }
}
