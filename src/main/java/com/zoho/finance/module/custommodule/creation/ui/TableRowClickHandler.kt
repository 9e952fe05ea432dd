package com.zoho.finance.module.custommodule.creation.ui

import app.customfield.model.CustomFieldDetail
import app.fields.ui.FieldActionHandler

/**
 * Handles a tap on a table row by marking that row for editing, then opening the line item editor
 * on the table, which it finds by the table's api name.
 */
class TableRowClickHandler(
    private val onEditTableRow: FieldActionHandler,
    private val onAddLineItemClick: (String) -> Unit,
    private val tableFieldDetails: CustomFieldDetail
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onEditTableRow(index)
        // A null api name is passed on as an empty string.
        onAddLineItemClick(tableFieldDetails.apiName.orEmpty())
    }
}
