/*
 * Holds a row index and the edit, clone and remove callbacks so a row's more-options menu can be
 * composed later. Invoking the object forwards them unchanged to lineItemMoreOptions.
 */
package app.fields.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.finance.module.custommodule.creation.ui.RemoveTableRowAction

internal class LineItemRowContent(
    private val modifier: Modifier,
    private val rowIndex: Int,
    private val onEditLineItemClick: (Int) -> Unit,
    private val onCloneLineItemClick: (Int) -> Unit,
    private val onRemoveLineItemClick: RemoveTableRowAction
) {
    @Composable
    operator fun invoke() {
        // All five values are passed as stored, so this object adds no behaviour of its own.
        lineItemMoreOptions(
            modifier = modifier,
            rowIndex = rowIndex,
            onEditLineItemClick = onEditLineItemClick,
            onCloneLineItemClick = onCloneLineItemClick,
            onRemoveLineItemClick = onRemoveLineItemClick
        )
    }
}
