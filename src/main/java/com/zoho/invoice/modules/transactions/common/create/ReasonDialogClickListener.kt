/*
 * Dialog button handler that applies the price book to the fragment's items using the mode fixed
 * at construction, whichever button was pressed.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface

class ReasonDialogClickListener(val fragment: BaseTransactionsFragment, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.applyPriceBookToItems(mode)
    }
}
