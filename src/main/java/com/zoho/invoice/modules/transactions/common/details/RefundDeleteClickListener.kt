package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.util.APIUtil

/** Confirmed removal of a refund of the record shown (420 on the record's refunds/<id>); the details are read again after the answer. */
class RefundDeleteClickListener(private val fragment: DetailsFragment, private val refundId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.mPresenter) {
            mAPIRequestController.sendRequest(420, "", dataHash = hashMapOf(Pair("entity", "refunds")), module = APIUtil.getApiPathForModule(module) + "/${details?.transactionID}/refunds/$refundId")
            mView?.updateButtons(true, true)
        }
    }
}
