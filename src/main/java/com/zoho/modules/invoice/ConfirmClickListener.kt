/*
 * Dialog button listener that shows the owner's progress indicator, then sends the owner's entity
 * and the action string to onConfirm.
 */
package com.zoho.modules.invoice

import android.content.DialogInterface

class ConfirmClickListener(private val owner: InvoiceModuleEvents, private val action: String) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.setProgressVisible(true)
        owner.actionListener.onConfirm(owner.entity, action)
    }
}
