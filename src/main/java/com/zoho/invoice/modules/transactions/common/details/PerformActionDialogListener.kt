/*
 * Dialog button listener that passes its stored position and refresh flag to
 * DetailsFragment.performAction, whichever button was pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class PerformActionDialogListener(private val position: Int, private val fragment: DetailsFragment, private val forceRefresh: Boolean) : DialogInterface.OnClickListener {
    override fun onClick(dialog:DialogInterface, which: Int) {
        fragment.performAction(position, forceRefresh)
    }
}
