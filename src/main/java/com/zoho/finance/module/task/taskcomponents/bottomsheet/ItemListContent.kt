/*
 * Renders every item at once in a vertically padded Column as AlertTypeRadioItem rows. The caller
 * supplies each row's text and selection state, and each click reports the item itself.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ItemList(
    items: List<Any>,
    itemKey: (Any?) -> Any,
    itemText: (Any?) -> String,
    isItemSelected: (Any?, Int) -> Boolean,
    onItemClick: (Any?) -> Unit,
    title: String? = null
) {
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        // Dividers go under every row except the last: with three items, indexes 0 and 1 get one.
        items.forEachIndexed { index, item ->
            AlertTypeRadioItem(
                text = itemText(item),
                isSelected = isItemSelected(item, index),
                onSelect = { onItemClick(item) },
                showDivider = index < items.size - 1
            )
        }
    }
}
