/*
 * Routes a click by the action code: 0 forwards a confirmation to the presenter reached through
 * the ConfirmationDialogFragment's holder and then dismisses the bottom sheet, and any other value
 * treats the pair as a spinner layout and its binding and clears the spinner text. Both
 * constructor objects are cast only on click, so their types must match the action given.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout
import app.databinding.SpinnerInputBinding

class BottomSheetClickListener(
    private val action: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (first as ConfirmationDialogFragment).holder?.fragment?.mPresenter?.onConfirmClicked()
                (second as BottomSheetDialog).dismiss()
            }
            // Clears the spinner value when the layout is enabled
            else -> {
                val self = first as CustomSpinnerInputLayout
                if (self.viewEnabled) {
                    (second as SpinnerInputBinding).spinnerText.setText("")
                    // The clear control is refreshed after the text is emptied so it reflects the
                    // empty value, and the optional callback runs last.
                    self.updateClearVisibility()
                    self.onClearClick?.invoke()
                }
            }
        }
    }
}
