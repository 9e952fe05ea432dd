package filter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.SecondaryFilterEntryItem(
    entries: List<Map.Entry<String, String>>,
    filter: FilterItem,
    onSelect: (FilterItem) -> Unit,
    index: Int,
) {
    // Throws IndexOutOfBoundsException when index is outside entries; the index must come from
    // this list.
    val entry = entries[index]
    // Selection compares secondaryKey, while the click sets only the
    // secondary fields and keeps id, name and key.
    FilterItemRow(
        displayText      = entry.value,
        isSelected       = filter.secondaryKey == entry.key,
        onItemClick      = {
            onSelect(filter.copy(secondaryKey = entry.key, secondaryName = entry.value))
        },
    )
}
