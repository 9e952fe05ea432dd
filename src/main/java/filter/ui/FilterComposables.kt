/*
 * Draws a filter-and-sort bar and owns the transient UI state that decides which filter dialog or
 * sort menu is open. FilterPanel keeps the chosen filter position and two visibility flags in
 * remembered state, and picks FilterRow (every filter as a chip) or SingleFilterRow (first filter
 * only) from the display mode. Those rows only report taps back through lambdas, and FilterPanel
 * turns each tap into an open or close of FilterDialog or SortMenu. The final choices leave
 * through the caller's callbacks, so the caller's FilterSortUiState is what changes the chips on
 * screen.
 */
@file:JvmName("FilterComposables")

package filter.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.CoreLabelText
import com.zoho.finance.core.ui.components.CoreText
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.filter.CoreFilterDisplayMode
import com.zoho.zsm.R
import sort.SortMenu
import app.sort.SortOrder
import sort.SortUiState

/**
 * Single reusable filter stage
 * state live inside this Composable (current selection, temp, open/close)
 * slots to work with ViewModel/UiState
 */
@Composable
fun FilterPanel(
    rowModifier: Modifier,
    filterUIState: FilterSortUiState,
    onFilterSelected: (FilterItem?, String?, String?) -> Unit,
    onFilterItemSelected: ((FilterItem?) -> Unit)?,
    onSortSelected: (SortOrder?, Int) -> Unit
) {

    /**
     * selected filter in panel (-1 signifies none selected)
     */
    val selectedFilterIndex = remember { mutableIntStateOf(-1) }

    // Opening the filter dialog needs both this flag and a non-negative selectedFilterIndex.
    // Closing the dialog clears only this flag, so the last position is kept for the next tap.
    var showFilterDialog = remember {
        mutableStateOf(false)
    }
    // Set by either row's sort button and cleared only by SortMenu's onDismiss in this composable.
    var showSortDialog = remember {
        mutableStateOf(false)
    }

    // Both branches share the same toggle rule. For example, with the index at -1, tapping
    // position 2 opens the dialog and stores 2, tapping position 2 again closes it, and tapping
    // position 3 keeps it open and moves to 3.
    when (filterUIState.displayMode) {
        CoreFilterDisplayMode.MULTI_FILTER -> FilterRow(
            modifier = rowModifier,
            filterUIState = filterUIState,
            onFilterToggle = { listIndex ->
                val index = filterUIState.filters[listIndex].position
                if (selectedFilterIndex.intValue == index) {
                    // Tapping the chip whose dialog was just dismissed flips the flag from false
                    // back to true, so the dialog reopens without another index change.
                    showFilterDialog.value = showFilterDialog.value.not()
                } else {
                    showFilterDialog.value = true
                    selectedFilterIndex.intValue = index
                }
            },
            onItemSelected = onFilterItemSelected,
            onSortClick = { showSortDialog.value = true }
        )

        // SingleFilterRow passes the FilterItem itself, so its position is read directly rather
        // than looked up through a list index.
        CoreFilterDisplayMode.SINGLE_FILTER -> SingleFilterRow(
            modifier = rowModifier,
            filterUIState = filterUIState,
            onItemClick = { item ->
                if (selectedFilterIndex.intValue == item.position) {
                    showFilterDialog.value = showFilterDialog.value.not()
                } else {
                    showFilterDialog.value = true
                    selectedFilterIndex.intValue = item.position
                }
            },
            onSortClick = { showSortDialog.value = true }
        )
    }

    // filter dialog
    if (showFilterDialog.value) {
        // The dialog looks the filter up by position, not by list index. Both modes store the
        // item's position, so the match does not depend on its index in filters.
        val selected = filterUIState.filters
            .firstOrNull { it.position == selectedFilterIndex.intValue }
        // If no filter holds the stored position, nothing is drawn even though the flag stays
        // true.
        if (selected != null) {
            // A selection closes the dialog and resets the index to -1, so the next tap on any
            // chip counts as a new selection and opens the dialog. The label is passed as the
            // second argument, and null is always passed as the third.
            FilterDialog(item = selected, onDismiss = {
                showFilterDialog.value = false
            }, onSelected = { selection ->
                showFilterDialog.value = false
                selectedFilterIndex.intValue = -1
                onFilterSelected(selection, selection?.label, null)
            })
        }
    }

    // sort dialog
    if (showSortDialog.value) {
        // With no sort data nothing is drawn, even when the flag is true.
        filterUIState.sort?.let {
            SortMenu(
                selectedOption = it.columns,
                order = it.order,
                onSelected = onSortSelected,
                onDismiss = {
                    showSortDialog.value = false
                }
            )
        }
    }
}


/**
 * Lays out every filter chip in a horizontally scrolling list with an optional sort button fixed
 * at the end. It reports list indexes, not positions, so FilterPanel maps each index back to a
 * position itself.
 */
@Composable
fun FilterRow(
    modifier: Modifier,
    filterUIState: FilterSortUiState,
    onFilterToggle: (Int) -> Unit,
    onItemSelected: ((FilterItem?) -> Unit)?,
    onSortClick: (() -> Unit)?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zf_core_10dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the scrolling list all the width the sort button does not take, so the
        // button stays pinned at the right edge.
        LazyRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_12dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The keys must be unique across the filters, because LazyRow throws on duplicate
            // keys.
            itemsIndexed(
                filterUIState.filters,
                key = { _, item -> item.id }) { index, item ->
                SelectedFilterChip(item, {
                    // The list index is passed up. FilterPanel turns it into the item's position
                    // before it compares selections.
                    onFilterToggle.invoke(index)
                }, {
                    // Clearing an applied filter does not open the dialog. It reports the item
                    // upward with selected = false.
                    onItemSelected?.invoke(item.copy(selected = false))
                })
            }
        }
        /**
         * display if sort data available
         */
        filterUIState.sort?.let { sortConfig ->
            SortButton(sortConfig, onClick = onSortClick)
        }
    }
}


/**
 * Shows an outlined chip that reads the filter caption plus either the applied label or the "all"
 * text, depending on item.selected.
 */
@Composable
fun SelectedFilterChip(
    item: FilterItem,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    Row(
        modifier = Modifier
            .border(
                dimensionResource(R.dimen.zf_core_1dp),
                colorResource(R.color.zf_core_outlined_input_box_border_color),
                RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)))
            .clickable { onClick() }
            .padding(horizontal = dimensionResource(R.dimen.zf_core_16dp), vertical = dimensionResource(R.dimen.zf_core_8dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoreLabelText(
                text = stringResource(R.string.zf_core_filter),
                color = colorResource(R.color.zf_core_placeholder_text_color)
            )
            // Only the applied label is shown when item.selected is true. Otherwise the chip shows
            // the generic "all" string, whatever label the item holds.
            CoreText(
                text = ": ${if (item.selected) item.label else stringResource(R.string.zf_core_all)}",
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_2dp)),
                color = colorResource(R.color.zf_core_filter_text_color),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Icon on the right
        if (item.selected) {
            // This icon has its own clickable, so a tap on it triggers onRemove and the chip's
            // onClick does not fire. Because the chip has already been clicked, tapping it again
            // does not open the dialog.
            IconImage(
                iconId = R.drawable.ic_zf_close_icon,
                iconDescription = stringResource(R.string.zf_core_remove),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_core_15dp))
                    .clip(CircleShape)
                    .clickable { onRemove() }
                    .padding(top = dimensionResource(R.dimen.zf_core_1_5dp)),
                colorFilter = ColorFilter.tint(colorResource(R.color.zf_core_placeholder_text_color))
            )
        } else {
            // The arrow has no click handler, so taps on it fall through to the chip's onClick.
            IconImage(
                iconId = R.drawable.ic_zf_filter_down_arrow,
                iconDescription = stringResource(R.string.zf_core_expand),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_core_10dp), dimensionResource(R.dimen.zf_core_5dp))
                    .padding(start = dimensionResource(R.dimen.zf_core_3dp), top = dimensionResource(R.dimen.zf_core_1_5dp))
            )
        }
    }
}


/**
 * filter item chip composable
 */
@Composable
fun FilterItemChip(
    item: FilterItem,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The border is drawn before clip and clickable, so the outline and the click ripple share the
    // same rounded corner.
    Row(
        modifier = modifier
            .border(
                dimensionResource(R.dimen.zf_core_1dp),
                colorResource(R.color.zf_core_outlined_input_box_border_color),
                RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)))
            .clickable { onClick() }
            .padding(horizontal = dimensionResource(R.dimen.zf_core_16dp), vertical = dimensionResource(R.dimen.zf_core_8dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets the text shrink under a long label while the arrow stays
        // visible. maxLines = 1 keeps the chip on one line. A null label falls back to the "all"
        // string.
        CoreText(
            text = item.label ?: stringResource(R.string.zf_core_all),
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(end = dimensionResource(R.dimen.zf_core_5dp)),
            color = colorResource(R.color.zf_core_filter_text_color),
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1
        )
        // Icon on the right
        IconImage(
            iconId = R.drawable.ic_zf_filter_down_arrow,
            iconDescription = stringResource(R.string.zf_core_expand),
            modifier = Modifier.size(dimensionResource(R.dimen.zf_core_10dp), dimensionResource(R.dimen.zf_core_5dp))
        )
    }
}

/**
 * Used for the single-filter mode, and shows only the first entry of filters.
 */
@Composable
fun SingleFilterRow(
    modifier: Modifier,
    filterUIState: FilterSortUiState,
    onItemClick: (FilterItem) -> Unit,
    onSortClick: (() -> Unit)?
) {
    // With an empty filter list this returns before any layout, so neither the chip nor the sort
    // button appears.
    val filterItem = filterUIState.filters.firstOrNull() ?: return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zf_core_10dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fill = false keeps the chip at its content width instead of stretching it, while
        // SpaceBetween pushes the sort button to the far end.
        FilterItemChip(
            item = filterItem,
            modifier = Modifier.weight(1f, fill = false),
            onClick = { onItemClick(filterItem) }
        )

        filterUIState.sort?.let { sortConfig ->
            SortButton(sortConfig, onClick = onSortClick)
        }
    }
}

/**
 * Shows a tappable icon whose image and spoken description follow the current sort direction. A
 * null onClick leaves the button tappable but makes it do nothing.
 */
@Composable
fun SortButton(sortConfig: SortUiState, onClick: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.zf_core_10dp))
            .size(width = dimensionResource(R.dimen.zf_core_34dp), height = dimensionResource(R.dimen.zf_core_32dp))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
            .clickable { onClick?.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before border, so the outline is drawn 8 units inside the box edges around
        // the centred icon.
        Box(
            modifier = Modifier
                .size(width = dimensionResource(R.dimen.zf_core_34dp), height = dimensionResource(R.dimen.zf_core_35dp))
                .padding(dimensionResource(R.dimen.zf_core_8dp))
                .border(
                    dimensionResource(R.dimen.zf_core_1dp),
                    colorResource(R.color.zf_core_outlined_input_box_border_color),
                    RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
                ),
            contentAlignment = Alignment.Center
        ) {

            // "A" marks ascending order
            val sortIcon =
                if (sortConfig.order.direction == "A") R.drawable.ic_zf_sort_asc else R.drawable.ic_zf_sort_desc
            // Any direction other than "A", including an empty or unexpected value, gets the
            // descending icon and description.
            val sortDescription =
                if (sortConfig.order.direction == "A") R.string.zf_core_sort_by_ascending else R.string.zf_core_sort_by_descending

            // The description is resolved from the same direction check as the icon, so screen
            // readers announce the order that is shown.
            IconImage(
                iconId = sortIcon,
                iconDescription = stringResource(sortDescription),
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp))
            )
        }

    }
}
