package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.material3.fj_2

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class AddLineItemClickAction(
    val creationViewModel: CustomFieldCreationViewModel,
    val tableApiName: String,
    val onAddLineItemClick: fj_2
) : () -> Unit {

    override fun invoke() {
        // The selected table is set before the callback runs, so the handler can rely on it.
        creationViewModel.setSelectedTable(tableApiName)
        onAddLineItemClick.invoke(tableApiName)
    }
}
