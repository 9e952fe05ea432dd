/*
 * Answers any dialog button by calling confirmTimerSubmit(false) on the fragment, whichever button
 * was pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class DetailsNoActionClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.confirmTimerSubmit(false)
    }
}
