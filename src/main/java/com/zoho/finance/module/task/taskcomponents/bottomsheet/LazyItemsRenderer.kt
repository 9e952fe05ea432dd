/*
 * Produces the per-index content lambda for a lazy list, rendering one AlertTypeRadioItem from the
 * items at that position.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.collections.ImmutableList
import com.zoho.finance.core.ui.components.SquareSpacer4dp

internal fun lazyItemsRenderer(
    items: ImmutableList<Any>,
    itemText: (Any?) -> String,
    isItemSelected: (Any?, Int) -> Boolean,
    showDivider: Boolean,
    onItemClick: (Any?) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit {
    return { index ->
        val item = items[index]
        // Unlike the spacer below, divider visibility comes from one flag shared by all rows.
        AlertTypeRadioItem(
            text = itemText(item),
            isSelected = isItemSelected(item, index),
            onSelect = itemClickAction(onItemClick, item),
            showDivider = showDivider
        )
        // A 4dp spacer separates rows but is skipped after the last: with five items, index 4 gets
        // none.
        if (index < items.size - 1) SquareSpacer4dp()
    }
}
