/*
 * Handles a dialog's confirm button by sending a request for the current contact, with its id and
 * the presenter's entity in the body under the "contacts" module, then showing the progress bar if
 * the view is still attached.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper

class ContactDetailsConfirmListener(val fragment: ContactDetailsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val presenter = this.fragment.mContactDetailsPresenter
        val hashMap = HashMap<String, String?>()
        hashMap["entity_id"] = presenter.contactId
        hashMap["entity"] = presenter.entity
        ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 420, presenter.contactId, dataHash = hashMap, module = "contacts")
        val mView = presenter.mView
        if (mView != null) {
            mView.showProgressBar(true, true)
        }
    }
}
