/*
 * Runs one of three actions behind a no-argument callback that returns a value, picking the action
 * by kind and casting its two untyped inputs when invoked.
 */
package com.zoho.finance.module.task.list.ui.list

import com.zoho.finance.module.custommodule.details.ui.ListStateOrTaskClickAction
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import expense.ExpenseAction

// kind 0 = run the select click, then dismiss
// kind 1 = handle a network error for the given source
// other  = look up a compliance type value, empty when missing

class DispatchingCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {
    /**
     * Kinds 0 and 1 yield Unit, while the fallback yields a String.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val f = first as ListStateOrTaskClickAction<*, *>
            val s = second as () -> Unit
            // The select click runs before the dismiss lambda.
            f.invoke()
            s.invoke()
        }
        1 -> {
            val oldState = first as ExpenseUIState.NetworkSource
            val fragment = second as ExpenseFragment
            // Only the edit page source goes to the fragment's own handler; any other source sends
            // an errorState update to the view model.
            if (oldState == ExpenseUIState.NetworkSource.EXPENSE_EDIT_PAGE) {
                fragment.onEditPageNetworkError()
            } else {
                fragment.getExpenseViewModel().handleAction(ExpenseAction.StateUpdate("errorState"))
            }
        }
        else -> {
            val names = first as Map<String, String>
            val selected = second as String
            names[selected] ?: ""
        }
    }
}
