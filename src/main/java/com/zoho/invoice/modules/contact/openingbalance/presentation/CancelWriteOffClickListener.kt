/*
 * Click listener that asks the fragment's view model to cancel the write-off for the opening
 * balance it was built with.
 */
package com.zoho.invoice.modules.contact.openingbalance.presentation

import android.view.View

import com.zoho.invoice.model.contact.OpeningBalance

class CancelWriteOffClickListener(private val fragment: AddOpeningBalanceBottomSheetFragment, private val openingBalanceDetails: OpeningBalance) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null invoice id is passed on as an empty string.
        fragment.getViewModel().cancelWriteOffOpeningBalance(openingBalanceDetails.openingBalanceInvoiceId ?: "")
    }
}
