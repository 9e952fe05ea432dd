/*
 * Callable that removes the row at a given index from the table named by tableApiName, by
 * delegating to the view model.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class RemoveTableRowAction(
    private val customModuleCreationViewModel: CustomFieldCreationViewModel,
    private val tableApiName: String
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        customModuleCreationViewModel.removeTableRow(index, tableApiName)
    }
}
