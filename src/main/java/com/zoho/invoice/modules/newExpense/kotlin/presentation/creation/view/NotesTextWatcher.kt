/*
 * Sends the notes field's text after each edit to the view model this instance was built for. The
 * line item fragment's view model gets SetTextFieldValue, and the expense fragment's gets
 * FieldChangedAction, both keyed "notes". The private constructor lets only one of the two
 * fragments be set.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.text.Editable
import android.text.TextWatcher
import app.expense.action.ExpenseLineItemAction
import expense.ExpenseAction

class NotesTextWatcher private constructor(
    private val fragment: ExpenseFragment?,
    private val lineItemFragment: ExpenseLineItemFragment?,
) : TextWatcher {

    /**
     * Expense screen notes: the line item call in afterTextChanged is skipped by its safe call.
     */
    constructor(fragment: ExpenseFragment) : this(fragment, null)

    /** The line item sheet's field. */
    constructor(fragment: ExpenseLineItemFragment) : this(null, fragment)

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

        lineItemFragment?.viewModel?.onLineItemAction(ExpenseLineItemAction.SetTextFieldValue("notes", s.toString()))
        fragment?.viewModel()?.onAction(
            ExpenseAction.FieldChangedAction(
                field = "notes",
                value = s.toString()
            )
        )
    }
}
