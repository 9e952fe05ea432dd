/*
 * Passes the stored section to the fragment's section handler with the flag true when the dialog
 * button is pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

internal class DetailsPositiveClickListener(private val section: Int, private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.handleSectionAction(section, true)
    }
}
