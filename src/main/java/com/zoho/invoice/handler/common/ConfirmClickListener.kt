/*
 * Handles the confirm button of a dialog built on GstinValidationLayoutBinding: when the update
 * option is offered and its checkbox is ticked, it passes gstinNumber to the validator's listener,
 * then dismisses the dialog.
 */
package com.zoho.invoice.handler.common

import android.content.DialogInterface
import databinding.GstinValidationLayoutBinding

class ConfirmClickListener(private val gstinValidator: GstinValidator, private val view: GstinValidationLayoutBinding, private val gstinNumber: String?): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (gstinValidator.showUpdateOption && view.updateGstinDetails.isChecked)
            gstinValidator.listener?.onGstinEntered(gstinNumber)
        dialog?.dismiss()
    }
}
