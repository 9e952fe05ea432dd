/*
 * Handles a dialog button by actionId. 0 dismisses the AlertDialog passed as target. Any other
 * value marks the transaction as confirmed on the fragment's presenter and then saves it.
 */
package com.zoho.finance.gps.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import app.listeners2.CreateTransactionFragment

class DismissDialogAndConfirmListener(
    val target: Any,
    val actionId: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (actionId) {
            0 -> {
                val dialog: AppCompatDialog = target as AlertDialog
                dialog.dismiss()
            }
            else -> {
                val fragment = target as CreateTransactionFragment
                // The flag is set before saveTransaction runs, so it is already true during that
                // save.
                fragment.presenter.isConfirmed = true
                fragment.saveTransaction()
            }
        }
    }
}
