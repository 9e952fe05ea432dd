/*
 * Checked-change listener that dispatches the line item's isCapitalAsset toggle to its view model.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseLineItemAction
import android.widget.CompoundButton

class LineItemCapitalAssetListener(val fragment: ExpenseLineItemFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses dispatch; checked changes made from code are skipped.
        if (buttonView.isPressed) {
            fragment.viewModel.dispatch(
                ExpenseLineItemAction.SetToggleValue("isCapitalAsset", isChecked)
            )
        }
    }
}
