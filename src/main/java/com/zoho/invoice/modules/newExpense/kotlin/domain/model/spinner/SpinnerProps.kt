package com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner

import java.io.Serializable

/**
 * What a spinner sheet is opened with (argument "expenseSpinnerProps") and hands back in its result
 * under the same key: the [entity] it lists, the entry picked or preselected, the ids left out of
 * the list, and whether the sheet offers to create a new entry (the expense accounts: its add opens
 * the new account screen, ExpenseSpinnerFragment.onEntitySelected).
 */
data class SpinnerProps(
    val entity: String,
    val selectedEntry: SpinnerListItem.Entry? = null,
    val excludedIds: Set<String> = emptySet(),
    val canShowAdd: Boolean = entity == "expenseAccounts",
) : Serializable {

    /** The id of [selectedEntry], which the list scrolls to. */
    val selectedId: String?
        get() = selectedEntry?.id
}
