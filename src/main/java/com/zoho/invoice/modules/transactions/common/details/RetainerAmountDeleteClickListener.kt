package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.util.APIUtil

/** Confirmed removal of a retainer amount applied to an invoice (420 on the retainer's invoices/<invoice payment id>). */
class RetainerAmountDeleteClickListener(private val fragment: DetailsFragment, private val invoicePaymentId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.mPresenter) {
            mAPIRequestController.sendRequest(420, "", dataHash = hashMapOf(Pair("entity", "applied_invoices")), module = APIUtil.getApiPathForModule(module) + "/${details?.transactionID}/invoices/$invoicePaymentId")
            mView?.updateButtons(true, true)
        }
    }
}
