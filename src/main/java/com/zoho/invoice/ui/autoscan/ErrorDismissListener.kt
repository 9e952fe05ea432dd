package com.zoho.invoice.ui.autoscan

import android.content.DialogInterface
import com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel

/** OK of the autoscan error dialog: closes it and drops the error from the sheet's state. */
class ErrorDismissListener(private val viewModel: EnableAutoscanViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        viewModel.clearError()
    }
}
