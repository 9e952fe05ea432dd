package com.zoho.invoice.settings.template

import android.content.DialogInterface

/** The signature sheet's remove prompt (SignatureRemoveAndClearSearchClickListener kind 1): removing deletes the signature, as the sheet's delete does. */
internal class SignatureRemoveClickListener(
    private val sheet: SignatureBottomSheet
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        sheet.onDeleteClick()
    }
}
