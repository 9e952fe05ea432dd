package com.zoho.invoice.modules.contact.create.contactPerson

import android.content.DialogInterface

/** Leave on the exit confirmation: closes the contact person screen's activity. */
class ExitConfirmationCallback(private val fragment: AddContactPersonFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mActivity.finish()
    }
}
