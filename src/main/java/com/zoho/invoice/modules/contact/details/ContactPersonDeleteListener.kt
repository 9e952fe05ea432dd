/*
 * Dialog click listener that sends API request 129 through the presenter's request controller,
 * using the contact person id as the id argument and as "contact_person_id", then re-enables
 * comments on the view. A null id does nothing.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper

class ContactPersonDeleteListener(val fragment: ContactOtherDetailsFragment, val cpId: String?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.mPresenter
        if (cpId != null) {
            val params = hashMapOf<String?, Any?>("contact_person_id" to cpId)
            ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 129, cpId, dataHash = params)
            presenter.mView?.setCommentsEnabled(true)
        }
    }
}
