package com.zoho.invoice.settings.template

import android.content.DialogInterface

/** The signature sheet's discard prompt: leaving closes the sheet without saving the signature. */
internal class DiscardConfirmClickListener(
    private val sheet: SignatureBottomSheet
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        sheet.dismiss()
    }
}
