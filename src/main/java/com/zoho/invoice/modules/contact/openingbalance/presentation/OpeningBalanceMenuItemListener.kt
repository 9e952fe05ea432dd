/*
 * Handles the popup built by OpeningBalanceActionClickListener and sends the opening balance
 * invoice id either to the fragment's write-off or to the view model's cancel call.
 */
package com.zoho.invoice.modules.contact.openingbalance.presentation

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import com.zoho.invoice.model.contact.OpeningBalance

class OpeningBalanceMenuItemListener(private val fragment: AddOpeningBalanceBottomSheetFragment, private val data: OpeningBalance) : PopupMenu.OnMenuItemClickListener {
    // 11 writes off the opening balance, 12 cancels the write-off
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            11 -> {
                fragment.writeOffOpeningBalance(data.openingBalanceInvoiceId)
            }

            12 -> fragment.getViewModel().cancelWriteOffOpeningBalance(data.openingBalanceInvoiceId ?: "")
        }
        // Returns true for every item, unknown ids included, so the click always counts as
        // handled.
        return true
    }
}
