/*
 * When the confirm button of a dialog is tapped, this updates the detail view's buttons and then
 * sends a POST request for the presenter's entity.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import app.dialogs2.EInvoiceUtils

class DetailsConfirmClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog:DialogInterface, which: Int) {
        fragment.mPresenter.apply {
            mView?.updateButtons(true, true)
            // The module is first converted into its entity path name before it goes into the
            // request.
            mAPIRequestController.sendPOSTRequest(365, entityId, module = EInvoiceUtils.getEntityPathName(module))
        }
    }
}
