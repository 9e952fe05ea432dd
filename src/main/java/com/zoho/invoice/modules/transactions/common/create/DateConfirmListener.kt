/*
 * Dialog confirm handler that applies the chosen date to the transaction, passing the presenter's
 * currency id, or an empty string when details are missing.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface

class DateConfirmListener(private val fragment: BaseTransactionsFragment, private val date: String) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        updateTransactionDate(fragment.presenter, fragment.presenter.details?.currency_id ?: "", com.stripe.bbpos.sdk.e.a(fragment, date))
    }
}
