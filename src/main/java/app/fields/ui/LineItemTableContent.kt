/*
 * Wraps one call to lineItemTable in a composable function object, so the table can be handed to a
 * slot and drawn later with exactly the arguments captured here. The value list becomes
 * displayItems, and the nullable onItemClick and onAddLineItem pass through unchanged.
 */
package app.fields.ui

import androidx.compose.runtime.Composable
import app.customfield.model.CustomFieldDetail
import com.zoho.finance.module.custommodule.creation.ui.RemoveTableRowAction
import com.zoho.finance.module.custommodule.creation.ui.ReorderTableRowAction

/**
 * Draws the line item table again with the captured arguments.
 */
class LineItemTableContent(
    private val tableDetails: CustomFieldDetail,
    private val customFieldTableValues: List<CustomFieldTableValue>,
    private val onItemClick: ((Int) -> Unit)?,
    private val onEditLineItemClick: (Int) -> Unit,
    private val onCloneLineItemClick: (Int) -> Unit,
    private val onRemoveLineItemClick: RemoveTableRowAction,
    private val onAddLineItem: ReorderTableRowAction?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The fields are fixed vals, so drawing with new values needs a new instance.
        lineItemTable(
            tableDetails = tableDetails,
            displayItems = customFieldTableValues,
            onItemClick = onItemClick,
            onEditLineItemClick = onEditLineItemClick,
            onCloneLineItemClick = onCloneLineItemClick,
            onRemoveLineItemClick = onRemoveLineItemClick,
            onAddLineItem = onAddLineItem,
        )
    }
}
