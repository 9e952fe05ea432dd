package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseAction3
import android.widget.CompoundButton

class LineItemCapitalAssetListener(val fragment: ExpenseLineItemFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses dispatch, keeping programmatic check changes from writing to the view
        // model.
        if (buttonView.isPressed) {
            fragment.viewModel.dispatch(
                ExpenseAction3.SetToggleValue("isCapitalAsset", isChecked)
            )
        }
    }
}
