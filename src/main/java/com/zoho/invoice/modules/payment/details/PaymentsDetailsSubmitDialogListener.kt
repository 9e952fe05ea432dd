/*
 * On the dialog's confirming click, sends request 410 with the submit action for the presenter's
 * current entity on the module's API path, then shows a progress dialog.
 */
package com.zoho.invoice.modules.payment.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.util.APIUtil

class PaymentsDetailsSubmitDialogListener(
    val fragment: PaymentsDetailsFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.run {
            // The arguments are passed by position, unlike the named ones in the confirm and
            // refund listeners.
            ApiRequestHelper.sendRequest(
                mAPIRequestController,
                410,
                entityId,
                "",
                null,
                null,
                "submit",
                null,
                APIUtil.getApiPathForModule(module)
            )
            mView?.showProgressDialog(true, true)
        }
    }
}
