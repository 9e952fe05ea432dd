package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.util.APIUtil

/** Confirmed removal of a credit note's credit applied to an invoice (420 on creditnotes/<id>/invoices/<credit note invoice id>). */
class CreditNoteDeleteClickListener(private val fragment: DetailsFragment, private val creditNoteInvoiceId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.mPresenter) {
            mAPIRequestController.sendRequest(420, "", dataHash = hashMapOf(Pair("entity", "invoices_credited")), module = "creditnotes/${details?.transactionID}/invoices/$creditNoteInvoiceId")
            mView?.updateButtons(true, true)
        }
    }
}
