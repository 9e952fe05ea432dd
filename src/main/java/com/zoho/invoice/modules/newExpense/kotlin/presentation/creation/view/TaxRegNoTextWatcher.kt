/*
 * Sends the taxRegNo field's text to the expense view model after each edit, as a
 * FieldChangedAction keyed "taxRegNo".
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.text.Editable
import android.text.TextWatcher
import expense.ExpenseAction

class TaxRegNoTextWatcher(
    private val fragment: ExpenseFragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Nothing Needed Here
    }
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Nothing Needed Here
    }
    override fun afterTextChanged(s: Editable?) {

        // A null Editable is sent as an empty string, so the action always carries a non-null
        // value.
        fragment.viewModel().onAction(
            ExpenseAction.FieldChangedAction(
                field = "taxRegNo",
                value = s?.toString().orEmpty()
            )
        )
    }
}
