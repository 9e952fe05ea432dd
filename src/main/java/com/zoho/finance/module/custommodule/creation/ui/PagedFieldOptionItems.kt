package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import app.fieldselection.SelectableListItem
import app.fieldselection.SelectableListItemState
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import kotlin.jvm.internal.FunctionReferenceImpl

class PagedFieldOptionItems(
    val pagingItems: LazyPagingItems<FieldOptionPagingItem>,
    val selectionState: FieldSelectionState,
    onOptionSelected: (FieldSelectionEvent) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    val onOptionSelected = onOptionSelected as FunctionReferenceImpl

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller gave no state for index, it is compared here: 32 means changed, 16 means
        // the same.
        if ((changed and 0x70) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // Skips only when index is unchanged and the composer allows skipping.
        if ((changed and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val option = pagingItems[index]
            // A null item is a placeholder that has not loaded yet; it draws nothing until the
            // page arrives.
            if (option != null) {
                val fieldOption = FieldOption(option.optionId, option.value, null)
                val isSelected = option.optionId == selectionState.selectedOptionId
                // The click handler is kept across recompositions and rebuilt only when the
                // callback or option changes.
                val onClick = remember(onOptionSelected, fieldOption) {
                    FieldOptionSelectAction(onOptionSelected as (FieldSelectionEvent) -> Unit, fieldOption)
                }
                SelectableListItem(
                    SelectableListItemState(option.value, isSelected, onClick),
                    composer,
                    0,
                )
                // Separator after every item but the last.
                if (index < pagingItems.itemCount - 1) {
                    FinanceComposables.SquareSpacer(0, 0, composer, 1)
                }
            }
        }
    }
}
