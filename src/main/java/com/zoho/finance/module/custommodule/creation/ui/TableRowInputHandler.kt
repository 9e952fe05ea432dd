package com.zoho.finance.module.custommodule.creation.ui

import app.customfield.model.CustomFieldDetail

class TableRowInputHandler(
    val onPrepareNewTableRow: () -> Unit,
    val onAddLineItemClick: (String) -> Unit,
    val tableFieldDetails: CustomFieldDetail,
) : (CustomFieldDetail) -> Unit {
    /**
     * The table handed in by the add-row button is this handler's own; a tap prepares a new row and
     * then opens the line item for this table.
     */
    override fun invoke(table: CustomFieldDetail) {
        onPrepareNewTableRow.invoke()
        // The row form finds the table by its api name; a null one is passed on as an empty string.
        onAddLineItemClick.invoke(tableFieldDetails.apiName.orEmpty())
    }
}
