/*
 * Resets the fragment's position to 0 when the dialog is cancelled without a choice.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

internal class DetailsCancelListener(private val fragment: DetailsFragment) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            fragment.position = 0
        }
}
