/*
 * Dialog button handler that applies the confirmed date to the transactions presenter, whichever
 * button was pressed.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface

class DateConfirmDialogListener(
    private val fragment: BaseTransactionsFragment,
    private val date: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Falls back to an empty currency id when details or its currency_id is null.
        val currencyId = fragment.presenter.details?.currency_id ?: ""
        TransactionDetailsHelper.setDate(fragment.presenter, currencyId, com.stripe.bbpos.sdk.e.a(fragment, date), true, 8)
    }
}
