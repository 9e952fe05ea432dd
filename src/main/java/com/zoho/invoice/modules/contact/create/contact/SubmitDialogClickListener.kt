/*
 * Dialog button listener that, whichever button fired, tells the contact-create fragment to
 * proceed with "submit".
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.DialogInterface

class SubmitDialogClickListener(val owner: ContactCreateFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.proceedWithAction("submit")
    }
}
