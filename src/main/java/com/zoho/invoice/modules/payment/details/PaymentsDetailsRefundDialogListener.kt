/*
 * On the dialog's confirming click, sends request 420 against the refund identified by refundID
 * under the current payment, with entity set to refund, then shows a progress dialog.
 */
package com.zoho.invoice.modules.payment.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper

class PaymentsDetailsRefundDialogListener(
    val fragment: PaymentsDetailsFragment,
    val refundID: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.run {
            val fieldsMap = java.util.HashMap<String, String?>()
            fieldsMap["entity"] = "refund"

            // For example, module payments_made gives vendorpayments, while payments_received or
            // any other module gives customerpayments.
            val entity =
                if (module == "payments_received") "customerpayments" else if (module == "payments_made") "vendorpayments" else "customerpayments"

            // The full path is built from the chosen entity, the payment ID and refundID.
            ApiRequestHelper.sendRequest(
                mAPIRequestController,
                420,
                "",
                dataHash = fieldsMap,
                module = "$entity/${paymentDetails?.payment_id}/refunds/$refundID"
            )

            mView?.showProgressDialog(true, true)
        }
    }
}
