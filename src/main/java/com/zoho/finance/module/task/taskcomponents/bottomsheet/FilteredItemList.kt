/*
 * Wraps FilteredItemList and gives it its own remembered lazy-list scroll state, passing every
 * other argument through unchanged. Callers supply only the items and callbacks, and the scroll
 * position survives recompositions.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.ImmutableList

@Composable
internal fun FilteredItemContent(
    modifier: Modifier = Modifier,
    filteredItems: ImmutableList<Any>,
    isItemSelected: (Any?, Int) -> Boolean,
    itemKey: (Any) -> Any,
    onItemClick: (Any?) -> Unit,
    itemText: (Any?) -> String,
    showDivider: Boolean,
    onDismissRequest: () -> Unit,
    isLoading: Boolean,
) {
    // This composable owns the state, so leaving the composition resets scrolling to the top.
    val filteredItemListState = rememberLazyListState()
    FilteredItemList(
        modifier = modifier,
        filteredItems = filteredItems,
        feedListState = filteredItemListState,
        isItemSelected = isItemSelected,
        itemKey = itemKey,
        onItemClick = onItemClick,
        itemText = itemText,
        showDivider = showDivider,
        onDismissRequest = onDismissRequest,
        isLoading = isLoading
    )
}
