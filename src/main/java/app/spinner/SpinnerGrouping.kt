package app.spinner

import app.spinnermodel.FlattenedSpinnerItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

/**
 * Depth counts nesting, so a category's children get depth + 1; a two-level tree yields depths 0
 * and 1 in pre-order.
 */
fun List<SpinnerListItem>.flattenWithDepth(depth: Int): ArrayList<FlattenedSpinnerItem> {
    val result = ArrayList<FlattenedSpinnerItem>()

    for (item in this) {
        result.add(FlattenedSpinnerItem(item, depth))

        if (item is SpinnerListItem.Category) {
            result.addAll(item.subItems.flattenWithDepth(depth + 1))
        }
    }

    return result
}

fun <SpinnerItem, SortKey : Comparable<SortKey>> groupAndSort(
    items: List<SpinnerItem>,
    getGroupKey: (SpinnerItem) -> String,
    getGroupLabel: (SpinnerItem) -> String,
    getItemId: (SpinnerItem) -> String,
    getItemName: (SpinnerItem) -> String,
    getSortKey: (SpinnerItem) -> SortKey?
): List<SpinnerListItem> {

    val topLevelItems = mutableListOf<SpinnerItem>()
    val groupedItems = mutableListOf<SpinnerItem>()

    // Items without a group key or label stay at the top level
    for (item in items) {
        // A blank key or a blank label alone keeps the item ungrouped.
        if (getGroupKey(item).isBlank() || getGroupLabel(item).isBlank()) {
            topLevelItems.add(item)
        } else {
            groupedItems.add(item)
        }
    }

    // Groups are keyed by both id and label, so one id with two labels gives two categories; the
    // sorted map orders by label, then by id, so two keys with the same label stay separate entries.
    val groupedMap = groupedItems.groupBy { item ->
        getGroupKey(item) to getGroupLabel(item)
    }.toSortedMap(compareBy<Pair<String, String>>({ it.second }, { it.first }))

    val categories = mutableListOf<SpinnerListItem>()

    for ((groupKey, groupItems) in groupedMap) {
        categories.add(
            SpinnerListItem.Category(
                name = groupKey.first,
                nameFormatted = groupKey.second,
                subItems = groupItems.sortedWith(compareBy(nullsLast(naturalOrder<SortKey>())) { getSortKey(it) }).map { item ->
                    SpinnerListItem.Entry(getItemId(item), getItemName(item))
                }
            )
        )
    }

    val topLevelEntries = topLevelItems.sortedWith(compareBy(nullsLast(naturalOrder<SortKey>())) { getSortKey(it) }).map { item ->
        SpinnerListItem.Entry(getItemId(item), getItemName(item))
    }

    // Ungrouped entries always come before every category, whatever their sort keys.
    return topLevelEntries + categories
}
