/*
 * Draws one filter row for entries[index], selected when its key equals filter.key; a click passes
 * onSelect a copy with id and key set to the entry key and name to its value.
 */
package filter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.FilterEntryItem(
    entries: List<Map.Entry<String, String>>,
    filter: FilterItem,
    onSelect: (FilterItem) -> Unit,
    index: Int,
) {
    val entry = entries[index]
    FilterItemRow(
        displayText      = entry.value,
        isSelected       = filter.key == entry.key,
        onItemClick      = {
            onSelect(filter.copy(id = entry.key, name = entry.value, key = entry.key))
        },
    )
}
