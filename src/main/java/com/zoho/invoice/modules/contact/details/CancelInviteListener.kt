package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface

/**
 * Confirms the cancellation of the portal invite of the contact shown by [fragment]
 * (ContactFormClickListener asks first); type 0 is the only kind it serves.
 */
class CancelInviteListener(val fragment: ContactDetailsFragment, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.mContactDetailsPresenter
        val id = presenter.contactDetails?.primary_contact_id ?: return
        presenter.mAPIRequestController.sendRequest(369, id, "", action = "portal/invite/cancel", module = "contacts/contactpersons")
        presenter.mView?.showProgressBar(true, false)
    }
}
