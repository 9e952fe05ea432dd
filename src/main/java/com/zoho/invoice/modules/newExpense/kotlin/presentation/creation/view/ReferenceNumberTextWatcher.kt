/*
 * Sends the reference number field's full text to the expense view model after each edit, as a
 * FieldChangedAction keyed "referenceNumber".
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.text.Editable
import android.text.TextWatcher
import expense.ExpenseAction

class ReferenceNumberTextWatcher(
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

        // The text is sent as typed, without trimming or validation, each time the field changes.
        fragment.viewModel().onAction(
            ExpenseAction.FieldChangedAction(
                field = "referenceNumber",
                value = s.toString()
            )
        )
    }
}
