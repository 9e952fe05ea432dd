/*
 * Receives GSTIN validation callbacks for the contact form: a returned legal name fills both the
 * name and display-name fields, and progress visibility is handed to the fragment.
 */
package com.zoho.invoice.modules.contact.create.contact

import com.zoho.invoice.handler.common.GstinValidator

class ContactCallbackListener(val fragment: CreateContactFragment): GstinValidator.ValidationListener {
    override fun onGstinEntered(legalName: String?) {
        // When the address binding is null, both setText calls are skipped.
        fragment.contactAddressBinding?.nameText?.setText(legalName)
        fragment.contactAddressBinding?.displayNameText?.setText(legalName)
    }

    override fun showProgressBar(visible: Boolean) {
        fragment.setProgressBarVisible(visible)
    }
}
