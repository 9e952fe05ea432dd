/*
 * Dialog button listener that ignores which button fired and calls the contact-create fragment's
 * onDialogAction.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.DialogInterface

class ContactDialogClickListener(val owner: ContactCreateFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.onDialogAction()
    }
}
