/*
 * Renders one selectable button per non-null item inside a flow row, labelled with the prefix and
 * reporting the tapped item back.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.zoho.invoice.compose.components.ActionButton

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ChipListContent(
    items: List<String?>?,
    selectedItem: String,
    prefix: String,
    onItemClick: (String?) -> Unit
) {
    items?.forEach { item ->
        if (item != null) {
            // Selection compares parsed numbers, not text, so a selected "10" highlights an item
            // "10.00".
            ActionButton(
                text = "$prefix $item",
                isSelected = (selectedItem.toDoubleOrNull() == item.toDoubleOrNull()),
                onClick = { onItemClick(item) }
            )
        }
    }
}
