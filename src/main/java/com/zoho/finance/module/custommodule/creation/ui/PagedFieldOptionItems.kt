/*
 * Renders one row of a paged list of field options as a selectable item, marks the option whose id
 * equals the selection state's, and sends a FieldSelectionEvent through FieldOptionSelectAction
 * when the row is tapped.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import app.fieldselection.SelectableListItem
import app.fieldselection.SelectableListItemState
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem

/**
 * Invoked with an item scope and an index; the scope is not used.
 */
class PagedFieldOptionItems(
    val pagingItems: LazyPagingItems<FieldOptionPagingItem>,
    val selectionState: FieldSelectionState,
    val onOptionSelected: (FieldSelectionEvent) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexing the paging items can give null for an item that is not yet loaded; such a row
        // draws nothing, not even a separator.
        val option = pagingItems[index]
        if (option != null) {
            val fieldOption = FieldOption(option.id, option.displayValue, null)
            val isSelected = option.id == selectionState.selectedOptionId
            // Reused across recompositions until the callback or the option changes.
            val onClick = remember(onOptionSelected, fieldOption) {
                FieldOptionSelectAction(onOptionSelected, fieldOption)
            }
            SelectableListItem(
                SelectableListItemState(option.displayValue, isSelected, { onClick() }),
            )
            // Separator after every item but the last.
            if (index < pagingItems.itemCount - 1) {
                FinanceComposables.SquareSpacer()
            }
        }
    }
}
