/*
 * Builds a sort picker screen in Compose. SortMenu narrows the given columns to the sortable ones
 * and lists them as SortOptionRow entries. It keeps the chosen column and direction as local state
 * until the apply button passes them to onSortOptionSelected and closes the sheet. SortOptionRow
 * draws one row and shows the highlight, direction label and arrow only when that row is selected.
 * sortLabel turns a column name, a direction code and a data type into a localized phrase, and
 * both composables use it. Direction is carried as a string: "A" means ascending, and any other
 * value is shown as descending.
 */
package app.sort

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.SortColumn
import com.zoho.finance.core.ui.components.Divider
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SortApplyButton
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.finance.core.ui.components.SpResources.dimenToSp
import com.zoho.zsm.R

/**
 * Holds the pending choice locally, so going back through onDismiss drops it, and only the apply
 * button reports a column and direction to the caller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SortMenu(
    headerAndSortColumns: List<SortColumn>,
    sortSelection: SortOrder,
    onSortOptionSelected: (sortBy: String, sortOrder: String) -> Unit,
    onDismiss: () -> Unit
) {
    // Kept so theme attributes can be resolved to colour resource ids further down, because the
    // theme colour is read through a TypedValue rather than a plain resource id.
    val context = LocalContext.current
    // Keyed on the input list, so the filter and map run again only when a different list is
    // passed. A null isSortable counts as not sortable, null column names and labels become empty
    // strings, and dataType passes through unchanged, possibly null, for sortLabel to use.
    val sortOptions = remember(headerAndSortColumns) {
        headerAndSortColumns
            .filter { it.isSortable == true }
            .map { option ->
                SortOption(
                    column = option.sortColumn ?: "",
                    label = option.label ?: "",
                    value = option.dataType
                )
            }
    }
    // Seeded once from sortSelection. If its column is among the sortable options it starts
    // selected; otherwise the first option is chosen; with no options the value is an empty
    // string. Example: options title and due_date with a saved column of owner_name gives title.
    var selectedColumn by remember { mutableStateOf(sortOptions.firstOrNull { it.column == sortSelection.column }?.column ?: sortOptions.firstOrNull()?.column ?: "") }
    // Starts from the caller's direction code as given, without checking that it is "A" or "D".
    var selectedSort by remember { mutableStateOf(sortSelection.order) }
    // Worked out again on every recomposition so the summary follows the current selection. It is
    // null only when no option matches, for example when the list is empty.
    val selectedOption = sortOptions.firstOrNull { it.column == selectedColumn }

    // The app bar's back action goes straight to onDismiss, so leaving this way never calls
    // onSortOptionSelected.
    FilterAppBar(
        title = stringResource(R.string.zf_core_sort_by),
        onBack = onDismiss,
        backgroundColor = colorResource(R.color.zf_core_white)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight lets the option list take all leftover height, which keeps the hint,
            // divider and apply bar pinned below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_core_10dp),
                        vertical = dimensionResource(R.dimen.zf_core_15dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Weighted again inside the padded column so a long list scrolls within the space
                // left over instead of pushing the footer off screen.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // Tapping the selected row while it is ascending switches to "D". Tapping it
                    // while descending, or tapping any other row, sets "A". Example: title
                    // selected with "A", tap title gives "D", tap title again gives "A", tap
                    // due_date gives due_date with "A". The direction is computed before
                    // selectedColumn changes because the check compares against the old column.
                    items(sortOptions) { option ->
                        SortOptionRow(
                            label = option.label,
                            selected = option.column == selectedColumn,
                            sortColumn = option.column,
                            option = option.value,
                            sortOrder = selectedSort,
                            onClick = {
                                selectedSort = if (option.column == selectedColumn && selectedSort == "A") "D" else "A"
                                selectedColumn = option.column
                            }
                        )
                    }
                }
            }
            // Informational sort hint.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_12dp))
                    .padding(top = dimensionResource(R.dimen.zf_core_8dp))
                    .background(
                        colorResource(R.color.zf_core_sort_info_bg)
                    )
                    .padding(vertical = dimensionResource(R.dimen.zf_core_12dp))
                    .padding(
                        start = dimensionResource(R.dimen.zf_core_10dp),
                        end = dimensionResource(R.dimen.zf_core_15dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses a localized content description so screen readers announce the icon.
                IconImage(
                    icon = R.drawable.ic_zf_info_rounded,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_5dp)),
                    contentDescription = (stringResource(R.string.zf_core_info))
                )
                TextComposables(
                    color = colorResource(R.color.zf_core_secondary_text),
                    textAlign = TextAlign.Start, text = (stringResource(R.string.zf_core_sort_info_hint))
                )
            }
            SquareSpacer(
                R.dimen.zf_core_10dp
            )
            Divider(
                thickness = dimensionResource(R.dimen.dp1),
                color = colorResource(R.color.zf_core_divider_bg)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.zf_core_white))
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_core_15dp),
                        vertical = dimensionResource(R.dimen.zf_core_8dp)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(id = R.dimen.zf_core_10dp)),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.zf_core_3dp)
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The colour comes from the theme's actionButtonColor attribute, resolved to
                    // its resource id, so it follows whichever theme is active.
                    TextComposables(text = (stringResource(R.string.zf_core_sort_selected)),
                        fontSize = dimenToSp(R.dimen.zf_core_text_15sp),
                        color = colorResource(
                            TypedValue().also { context.theme.resolveAttribute(R.attr.actionButtonColor, it, true) }.resourceId
                        )
                    )
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.zf_core_5dp)
                        ),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Shows the label and direction phrase only when the current column
                        // matches an option; with no options the flow row stays empty.
                        if (selectedOption != null) {
                            TextComposables(text = selectedOption.label)
                            TextComposables(text = sortLabel(selectedColumn, selectedSort, selectedOption.value))
                        }
                    }
                }

                // Reports the choice before dismissing, so the caller gets the new sort before the
                // sheet closes.
                SortApplyButton(
                    text = stringResource(R.string.zf_core_sort),
                    fontSize = dimenToSp(R.dimen.zf_size_16sp),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.zf_core_10dp), vertical = 0.dp),
                    backgroundColor = colorResource(
                        id = TypedValue().also { context.theme.resolveAttribute(R.attr.actionButtonColor, it, true) }.resourceId
                    ),
                    textColor = colorResource(id = R.color.zf_core_white),
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(R.dimen.zf_core_50dp),
                        vertical = dimensionResource(R.dimen.zf_core_13dp)
                    ),
                    onClick = {
                        onSortOptionSelected(selectedColumn, selectedSort)
                        onDismiss()
                    }
                )
            }
        }
    }
}


/**
 * Draws a single option as a radio-style row. The caller decides selection and supplies the
 * direction and data type that are shown for it.
 */
@Composable
fun SortOptionRow(
    label: String,
    selected: Boolean,
    sortColumn: String,
    option: String?,
    sortOrder: String,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // One shape is shared by the border and the clip so the outline and the clipped background and
    // ripple have the same corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))

    // Modifier order matters. The border sits outside the clip, the clip bounds the ripple and
    // background, and padding comes last so the whole padded area is clickable and filled. Only
    // the selected row gets a border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (selected) Modifier.border(
                    dimensionResource(R.dimen.zf_core_1_5dp),
                    color = colorResource(
                        TypedValue().also { context.theme.resolveAttribute(R.attr.actionButtonColor, it, true) }.resourceId
                    ),
                    shape = shape
                ) else Modifier
            )
            .clip(shape)
            .clickable(onClick = onClick)
            .background(
                if (selected) colorResource(R.color.zf_core_selected_item_bg)
                else colorResource(R.color.zf_core_white)
            )
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_13dp),
                vertical = dimensionResource(R.dimen.zf_core_10dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the icon and label the remaining width, so a long label is squeezed
        // before the trailing direction block.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconImage(
                icon = if (selected) R.drawable.ic_zf_radio_button_selected else R.drawable.ic_zf_radio_button_unselected,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_size_20dp)),
                contentDescription = if (selected) {
                    (stringResource(R.string.zf_core_selected))
                } else {
                    (stringResource(R.string.zf_core_not_selected))
                }
            )
            SquareSpacer(R.dimen.zf_core_10dp)
            TextComposables(text = label, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Start)
        }
        // Only the selected row shows the direction phrase and arrow, so other rows show just the
        // radio icon and label.
        if (selected) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SquareSpacer(R.dimen.zf_core_10dp)
                TextComposables(
                    text = sortLabel(sortColumn, sortOrder, option),
                    textAlign = TextAlign.End
                )
                SquareSpacer(R.dimen.zf_size_5dp)
                // Only "A" gives the up arrow and the ascending description; any other code gives
                // the down arrow.
                IconImage(
                    icon = if (sortOrder == "A") R.drawable.ic_zf_core_arrow_up else R.drawable.ic_zf_arrow_down,
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_size_12dp)),
                    contentDescription = if (sortOrder == "A") {
                        (stringResource(R.string.zf_core_sort_by_ascending))
                    } else {
                        (stringResource(R.string.zf_core_sort_by_descending))
                    },
                    colorFilter = ColorFilter.tint(
                        colorResource(
                            TypedValue().also { context.theme.resolveAttribute(R.attr.actionButtonColor, it, true) }.resourceId
                        )
                    )
                )
            }
        }
    }
}


/** Returns the sort direction label for a column + sort order combination. */
@Composable
fun sortLabel(
    sortColumn: String,
    sortOrder: String,
    option: String?
): String {
    // Any code other than "A", including an empty string, is treated as descending.
    val isAscending = sortOrder == "A"
    // The first match wins. The listed column names are checked first, then the column sets in
    // ContentUpdateScope, and then the data type in option, which matters only when the column
    // name matched nothing. Example: "due_date" with "A" gives the earliest-due string. A custom
    // column whose name is in no set but whose type is in numberTypes gives low-to-high. Anything
    // unmatched falls back to plain ascending or descending.
    val labelRes = when {
        sortColumn == "title" || sortColumn == "owner_name" || sortColumn == "contact_name" ->
            if (isAscending) R.string.zf_core_sort_a_to_z else R.string.zf_core_sort_z_to_a
        sortColumn == "due_date" ->
            if (isAscending) R.string.zf_core_sort_earliest_due else R.string.zf_core_sort_latest_due
        sortColumn == "completion_percentage" ->
            if (isAscending) R.string.zf_core_sort_0_to_100 else R.string.zf_core_sort_100_to_0
        sortColumn in ContentUpdateScope.dateColumns ->
            if (isAscending) R.string.zf_core_sort_new_to_old else R.string.zf_core_sort_old_to_new
        sortColumn in ContentUpdateScope.textColumns ->
            if (isAscending) R.string.zf_core_sort_a_to_z else R.string.zf_core_sort_z_to_a
        sortColumn in ContentUpdateScope.numberColumns ->
            if (isAscending) R.string.zf_core_sort_low_to_high else R.string.zf_core_sort_high_to_low
        sortColumn in ContentUpdateScope.orderColumns ->
            if (isAscending) R.string.zf_core_sort_by_ascending else R.string.zf_core_sort_by_descending
        option in ContentUpdateScope.dateTypes ->
            if (isAscending) R.string.zf_core_sort_new_to_old else R.string.zf_core_sort_old_to_new
        option in ContentUpdateScope.textTypes ->
            if (isAscending) R.string.zf_core_sort_a_to_z else R.string.zf_core_sort_z_to_a
        option in ContentUpdateScope.numberTypes ->
            if (isAscending) R.string.zf_core_sort_low_to_high else R.string.zf_core_sort_high_to_low
        else ->
            if (isAscending) R.string.zf_core_sort_by_ascending else R.string.zf_core_sort_by_descending
    }
    // The lookup is why this function must be @Composable, so it can only be called during
    // composition.
    return stringResource(labelRes)
}
