/*
 * On the dialog's confirming click, shows a progress dialog and sends request 241 to unmatch the
 * current bank transaction. Its account ID goes in as a query parameter and its imported
 * transaction ID in the path.
 */
package com.zoho.invoice.modules.payment.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper

class PaymentsDetailsUnmatchDialogListener(
    val fragment: PaymentsDetailsFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.run {
            // The progress dialog is shown before the request is sent, the reverse of the confirm,
            // refund and submit listeners.
            mView?.showProgressDialog(true, true)

            ApiRequestHelper.sendRequest(
                mAPIRequestController,
                241,
                "",
                "&account_id=" + bankTransaction?.accountID,
                null,
                null,
                bankTransaction?.importedTransactionID + "/unmatch"
            )
        }
    }
}
