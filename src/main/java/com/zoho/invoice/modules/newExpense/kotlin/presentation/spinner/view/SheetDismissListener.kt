package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import android.content.DialogInterface

/** Handles bottom-sheet lifecycle dismissal. */
class SheetDismissListener(
    private val bottomSheet: BaseSpinnerFragment
) : DialogInterface.OnDismissListener {

    /**
     * Closing the dialog by any route also dismisses the owning fragment.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // Dismiss fragment when sheet disappears
        bottomSheet.dismiss()
    }
}
