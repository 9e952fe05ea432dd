/*
 * Runs the menu action for the stored id, then resets the fragment's position to 0 and closes the
 * dialog.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class AlertDialogResetClickListener(private val fragment: DetailsFragment, private val id: Int, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.handleMenuAction(id)
        fragment.position = 0
        dialog.dismiss()
    }
}
