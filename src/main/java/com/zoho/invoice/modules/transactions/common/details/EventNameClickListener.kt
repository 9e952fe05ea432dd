/*
 * Passes its stored eventName to DetailsFragment.openTemplateChange, whichever dialog button was
 * pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class EventNameClickListener(
    private val fragment: DetailsFragment,
    private val eventName: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.openTemplateChange(eventName)
    }
}
