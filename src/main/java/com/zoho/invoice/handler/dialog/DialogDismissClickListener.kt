/*
 * Type 0 dismisses an AlertDialog target; any other value turns off the date and time pickers of
 * the AssociateIrnBottomSheet target.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.errors.AssociateIrnBottomSheet

class DialogDismissClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as AlertDialog).dismiss()
            else -> (target as AssociateIrnBottomSheet).setDateTimePickersEnabled(false)
        }
    }
}
