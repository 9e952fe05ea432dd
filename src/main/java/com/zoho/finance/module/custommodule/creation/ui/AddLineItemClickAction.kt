/*
 * Records the table as selected in the view model first, then passes the same table API name to
 * the supplied callback.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class AddLineItemClickAction(
    val creationViewModel: CustomFieldCreationViewModel,
    val tableApiName: String,
    val onAddLineItemClick: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        creationViewModel.setSelectedTable(tableApiName)
        onAddLineItemClick.invoke(tableApiName)
    }
}
