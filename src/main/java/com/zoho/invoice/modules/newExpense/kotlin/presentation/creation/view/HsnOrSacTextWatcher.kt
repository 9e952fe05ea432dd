/*
 * Sends each edit of an HSN or SAC field to a view model under the key "hsn_or_sac", and sends
 * null text as an empty string. The private constructor sets only one of the two fragments, so
 * afterTextChanged reaches at most one view model through its safe calls.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.text.Editable
import android.text.TextWatcher
import app.expense.action.ExpenseLineItemAction
import expense.ExpenseAction

class HsnOrSacTextWatcher private constructor(
    private val fragment: ExpenseFragment?,
    private val lineItemFragment: ExpenseLineItemFragment?,
) : TextWatcher {

    /**
     * Expense screen field: the line item call in afterTextChanged is skipped by its safe call.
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

        lineItemFragment?.viewModel?.onLineItemAction(ExpenseLineItemAction.SetTextFieldValue("hsn_or_sac", s?.toString().orEmpty()))
        fragment?.viewModel()?.onAction(
            ExpenseAction.FieldChangedAction(
                field = "hsn_or_sac",
                value = s?.toString().orEmpty()
            )
        )
    }
}
