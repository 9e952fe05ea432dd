/*
 * Handles a dialog button by actionId. 0 dismisses the AlertDialog passed as target, and any other
 * value opens the split payment sheet on CreateTransactionFragment.
 */
package com.zoho.finance.gps.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import app.listeners2.CreateTransactionFragment

class DismissDialogListener(
    val target: Any,
    val actionId: Int,
) : DialogInterface.OnClickListener {

    /**
     * The dialog and button index are ignored; only actionId picks the branch.
     */
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (actionId) {
            0 -> {
                val dialog: AppCompatDialog = target as AlertDialog
                dialog.dismiss()
            }
            else -> {
                val fragment = target as CreateTransactionFragment
                fragment.showSplitPaymentSheet()
            }
        }
    }
}
