/*
 * Passes a click on the exit confirmation dialog's button to the fragment's exit-confirmed
 * handling.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.DialogInterface

class ExitDialogClickListener(private val fragment: ContactCreateFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        fragment.onExitConfirmed()
    }
}
