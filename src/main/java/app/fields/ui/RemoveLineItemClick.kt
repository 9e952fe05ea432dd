/*
 * Closes a row's more-options menu by clearing its expanded flag, then calls the
 * RemoveTableRowAction with the captured line item index.
 */
package app.fields.ui

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.custommodule.creation.ui.RemoveTableRowAction

class RemoveLineItemClick(
    private val tableRowMoreOptionExpanded: MutableState<Boolean>,
    private val onRemoveLineItemClick: RemoveTableRowAction,
    private val lineItemIndex: Int
) : () -> Unit {
    override fun invoke() {
        tableRowMoreOptionExpanded.value = false
        onRemoveLineItemClick(lineItemIndex)
    }
}
