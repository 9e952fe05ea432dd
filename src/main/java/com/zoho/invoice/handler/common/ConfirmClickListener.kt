package com.zoho.invoice.handler.common

import android.content.DialogInterface
import app.databinding.ConfirmDialogBinding

class ConfirmClickListener(private val gstinValidator: GstinValidator, private val view: ConfirmDialogBinding, private val gstinNumber: String): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The entered GSTIN is passed on only when updating is offered and the box is ticked; the
        // dialog closes either way.
        if (gstinValidator.showUpdateOption && view.checkBox.isChecked)
            gstinValidator.listener?.onGstinEntered(gstinNumber)
        dialog?.dismiss()
    }
}
