/*
 * Closes a confirmation dialog on click, and first runs the fragment's pending action only when
 * built with confirm set to true.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class AlertDialogConfirmClickListener(private val confirm: Boolean, private val fragment: DetailsFragment, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (confirm) {
            fragment.proceedWithAction()
        }
        dialog.dismiss()
    }
}
