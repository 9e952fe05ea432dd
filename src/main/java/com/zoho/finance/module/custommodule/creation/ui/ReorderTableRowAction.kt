/*
 * Moves one row of a named table to a new index and stores the new list in the view model's table
 * map.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class ReorderTableRowAction(
    private val customModuleCreationViewModel: CustomFieldCreationViewModel,
    private val tableApiName: String
) : (Int, Int) -> Unit {
    override fun invoke(fromIndex: Int, toIndex: Int) {
        val flow = customModuleCreationViewModel.tableFieldValues
        val tableRows = flow.value[tableApiName]?.toMutableList() ?: return
        if (fromIndex !in tableRows.indices || toIndex !in tableRows.indices || fromIndex == toIndex) return
        // For rows [A, B, C] moved from 0 to 2, removeAt leaves [B, C] and add(2, A) gives [B, C,
        // A].
        tableRows.add(toIndex, tableRows.removeAt(fromIndex))
        // Retry until the reordered rows are swapped in without losing a concurrent update
        do {
            // Adding the pair replaces only this table's entry in the current map.
            val oldValue = flow.value
        } while (!flow.compareAndSet(oldValue, oldValue + (tableApiName to tableRows)))
    }
}
