/*
 * Keeps an amount field's text in the form AmountInputFormatter returns and sends that text to a
 * view model. The constructor chooses the path. An ExpenseFragment instance sends
 * ExpenseAction.FieldChangedAction. A binding-plus-line-item instance rewrites
 * holder.expenseAmount and sends ExpenseLineItemAction.SetTextFieldValue. onTextChanged runs
 * before afterTextChanged on each edit and hides a visible warning once the text is non-empty.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.databinding.ExpenseLineItemFragmentBinding
import app.expense.action.ExpenseLineItemAction
import expense.ExpenseAction
import formatter.AmountInputFormatter

/**
 * Watches an amount field: the line item sheet's (holder and fragment) or the expense screen's
 * (fragment). It hides the field's warning once text appears and forwards only already-formatted
 * text to the view model.
 */
class AmountTextWatcher private constructor(
    private val holder: ExpenseLineItemFragmentBinding?,
    private val fragment: ExpenseLineItemFragment?,
    private val expenseFragment: ExpenseFragment?,
) : TextWatcher {

    /**
     * Line item sheet use: the binding's fields are rewritten and checked, and the fragment's view
     * model gets the value.
     */
    constructor(holder: ExpenseLineItemFragmentBinding, fragment: ExpenseLineItemFragment) : this(holder, fragment, null)

    /**
     * Expense screen use: both callbacks take the expenseFragment branch and return early, so the
     * binding fields are never read.
     */
    constructor(fragment: ExpenseFragment) : this(null, null, fragment)

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable ends the call, so nothing is sent.
        editable?:return
        expenseFragment?.let { onExpenseAmountChanged(it, editable); return }
        val holder = holder ?: return
        val formattedAmount = AmountInputFormatter.format(editable.toString())

        // When the formatter changes the text, the field is replaced and the formatted value is
        // sent here, then the method returns so the value is sent only once.
        if(formattedAmount!=editable.toString()){
            holder.expenseAmount.removeTextChangedListener(this)
            holder.expenseAmount.setText(formattedAmount)
            // Moves the cursor to the end of the replaced text, since setText resets the
            // selection.
            holder.expenseAmount.setSelection(formattedAmount.length)
            holder.expenseAmount.addTextChangedListener(this)
            fragment?.viewModel?.onLineItemAction(ExpenseLineItemAction.SetTextFieldValue("amount",formattedAmount))
            return
        }

        // Text that is already formatted is sent as typed.
        fragment?.viewModel?.onLineItemAction(ExpenseLineItemAction.SetTextFieldValue("amount",editable.toString()))

    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (expenseFragment != null) {
            val warningView =
                expenseFragment.binding?.attachmentSection?.warningView

            // Hides the attachment section's warning on the first non-empty text; clearing the
            // field later does not show it again.
            if (warningView?.isVisible == true && !p0.isNullOrEmpty()) {
                warningView.isVisible = false
            }
            return
        }
        // The line item sheet follows the same rule for amountError, which is set to GONE so it
        // frees its layout space.
        holder?.amountError?.let { view ->
            if (view.visibility==View.VISIBLE && (p0?.isNotEmpty() == true))
                view.visibility = View.GONE
        }

    }

    /**
     * Reads and rewrites the attachment section's amount field and sends at most one
     * FieldChangedAction per call.
     */
    private fun onExpenseAmountChanged(fragment: ExpenseFragment, editable: Editable) {
        val raw = editable.toString()
        val formatted = AmountInputFormatter.format(raw)

        // When formatting changes the text, the formatted text is swapped in and then sent
        // from here, since setText below does not re-enter this watcher.
        if (formatted != raw) {
            val edit =
                fragment.binding?.attachmentSection?.amountEditText ?: return

            // Swap in the formatted text without re-entering this watcher
            if (edit.text.toString() != formatted) {
                edit.removeTextChangedListener(this)
                edit.setText(formatted)
                edit.setSelection(formatted.length)
                edit.addTextChangedListener(this)
            }
            fragment.viewModel().onAction(
                ExpenseAction.FieldChangedAction(
                    "amount",
                    formatted
                )
            )
        } else {
            fragment.viewModel().onAction(
                ExpenseAction.FieldChangedAction(
                    "amount",
                    editable.toString()
                )
            )
        }
    }
}
