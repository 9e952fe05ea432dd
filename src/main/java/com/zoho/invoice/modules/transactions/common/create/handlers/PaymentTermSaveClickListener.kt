/*
 * Handles the save button on the new payment term sheet: checks the name and then the number of
 * days, builds a PaymentTerm from the two text fields, posts it as JSON through the host
 * fragment's presenter, and closes the sheet. All form access goes through the
 * PaymentTermDialogController host, whose binding, context and fragmentRef must be set before a
 * click.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.modules.transactions.common.create.TransactionsCallbacks
import com.zoho.zsm.R

/**
 * Save-button handler. Validates the form, sends the new PaymentTerm request
 * and dismisses the sheet.
 */
class PaymentTermSaveClickListener(
    val host: PaymentTermDialogController,
    val paymentTermDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the first empty field is flagged and focused; the days field is checked only after
        // a name is entered, and the sheet stays open.
        if (host.binding?.termName?.text.isNullOrBlank()) {
            host.binding?.termName?.requestFocus()
            host.binding?.termName?.error = host.context.getString(R.string.zb_term_name_validation)
        } else if (host.binding?.numberOfDays?.text.isNullOrBlank()) {
            host.binding?.numberOfDays?.requestFocus()
            host.binding?.numberOfDays?.error = host.context.getString(R.string.zb_number_of_days_validation)
        } else {
            val term = PaymentTerm()
            term.payment_terms_label = host.binding?.termName?.text?.toString()
            // The day count is passed on as the raw text, not parsed here.
            term.payment_terms = host.binding?.numberOfDays?.text?.toString()
            // With no fragmentRef, nothing is sent, but the sheet is still dismissed below.
            host.fragmentRef?.let { fragmentRef ->
                val presenter = fragmentRef.fragment.getPresenter()
                // Request code 111 identifies this POST to whoever handles the presenter's
                // responses.
                presenter.mAPIRequestController.sendPOSTRequest(
                    111,
                    dataHash = hashMapOf("json" to term.constructJsonString()),
                )
                (presenter.mView as TransactionsCallbacks?)?.setActionsVisible(true, true)
            }
            paymentTermDialog.dismiss()
        }
    }
}
