/*
 * Discards the unsaved changes of the owning contact form when the dialog button is pressed.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.DialogInterface

class ContactDismissClickListener(val owner: CreateContactFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.discardChanges()
    }
}
