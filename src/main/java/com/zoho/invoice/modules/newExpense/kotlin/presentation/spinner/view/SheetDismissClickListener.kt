/*
 * Dismisses the given spinner sheet on any dialog button click, ignoring which dialog and button
 * were passed.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import android.content.DialogInterface

/** Maps button clicks to sheet dismissal. */
class SheetDismissClickListener(
    private val bottomSheet: BaseSpinnerFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        bottomSheet.dismiss()
    }
}
