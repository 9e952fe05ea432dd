/*
 * Renders a searchable option picker from a FieldSelectionState and reports user actions back only
 * as FieldSelectionEvent values, so state flows down and callbacks flow up. The entry composable
 * draws nothing while the state is hidden; otherwise it wraps the content in an app bar whose back
 * action dismisses. The content shows a search field, then one of a spinner, a no-results message
 * or the option list, plus an apply button in multi-select mode that also dismisses. Each row
 * works out its selected flag from either the selected id set or the single selected value, and
 * its look from an optional style.
 */
@file:JvmName("FieldSelectionKt")
package app.fieldselection

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.util.ColorUtils2
import com.zoho.finance.core.custommodules.util.OptionStyle
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SearchField
import com.zoho.finance.core.ui.components.SortApplyButton
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.core.ui.components.SpResources.dimenToSp
import com.zoho.zsm.R
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import app.fieldselection.SelectableListItem
import app.fieldselection.SelectableListItemState
import app.fieldselection.ColoredBox

@Composable
fun FieldSelectionField(
    selectionState: FieldSelectionState,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit
) {
    // Returning before any composition means neither the app bar nor the content exists while
    // hidden, so the caller shows and hides the picker only by changing isVisible in the state.
    if (!selectionState.isVisible) return
    // Back navigation and the apply button both send Dismissed, so the caller cannot tell them
    // apart from the event alone; a null title is shown as empty text.
    FilterAppBar(
        title = selectionState.title ?: "",
        onBack = { onFieldSelectionEvent(FieldSelectionEvent.Dismissed) },
        backgroundColor = colorResource(R.color.zf_core_white),
        content = {
            FieldSelectionContent(
                selectionState,
                onQueryChange = { onFieldSelectionEvent(FieldSelectionEvent.Search(it)) },
                onOptionSelected = { onFieldSelectionEvent(FieldSelectionEvent.OptionSelected(it)) },
                onApply = { onFieldSelectionEvent(FieldSelectionEvent.Dismissed) }
            )
        })
}

@Composable
fun FieldSelectionContent(
    state: FieldSelectionState,
    onQueryChange: (String) -> Unit,
    onOptionSelected: (FieldOption) -> Unit,
    onApply: () -> Unit
) {
    val fieldType = state.selectionType
    val options = state.options
    val isLoading = state.isLoading
    // Any type other than MULTISELECT, including null, is handled as single select throughout this
    // file.
    val isMultiSelect = fieldType == FieldSelectionType.MULTISELECT
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        SearchField(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zf_size_3dp)),
            hint = state.searchHint ?: stringResource(R.string.zf_core_search),
            searchQuery = state.searchQuery,
            onSearchQueryChanged = onQueryChange,
            contentPadding = PaddingValues(dimensionResource(R.dimen.zf_size_10dp))
        )
        // Branch order matters: loading is checked before emptiness, so an empty list that is
        // still loading shows the spinner rather than the no-results text.
        when {
            isLoading -> LoadingIndicator()
            options.isEmpty() -> EmptyState()
            else -> OptionList(
                state.options,
                state.selectionType,
                state.selectedValue,
                state.selectedValues,
                state.styleType,
                state.isStyleEnabled,
                onOptionSelected
            )
        }
        // The apply button appears only when an actual list is on screen in multi-select mode;
        // single select has no apply step, because each tap goes straight to onOptionSelected.
        if (isMultiSelect && !isLoading && options.isNotEmpty()) {
            val context = LocalContext.current
            val typedValue = TypedValue()
            // resolveAttribute with resolveRefs set to true follows references until it reaches a
            // resource, and its id is then read from typedValue.resourceId to get the button
            // color.
            context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
            SortApplyButton(
                text = stringResource(R.string.zf_core_done),
                background = colorResource(typedValue.resourceId),
                contentColor = colorResource(R.color.zf_core_white),
                contentPadding = PaddingValues(
                    vertical = dimensionResource(R.dimen.zf_core_15dp),
                    horizontal = dimensionResource(R.dimen.zf_core_3dp)
                ),
                onClick = { onApply() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        dimensionResource(R.dimen.zf_size_15dp),
                        dimensionResource(R.dimen.zf_size_10dp)
                    )
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp)))
            )
        }
        // Adds fixed space below whichever branch was drawn, so the bottom gap is the same with or
        // without the apply button.
        SquareSpacer(R.dimen.zf_size_10dp)
    }
}

@Composable
fun LoadingIndicator() {
    // Uses the same 250dp minimum height as the empty state and the option list, so switching
    // between loading, empty and loaded keeps a similar height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.zf_core_250dp)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(R.dimen.zf_size_40dp)),
            color = colorResource(R.color.zf_core_primary_text)
        )
    }
}

@Composable
fun EmptyState() {
    // Centers the message both ways inside at least 250dp, and the padding keeps long translated
    // text off the edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.zf_core_250dp))
            .padding(dimensionResource(R.dimen.zf_size_18dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CustomText(
            stringResource(R.string.zf_core_no_results_found),
            color = colorResource(R.color.zf_grey_60),
            fontSize = dimenToSp(R.dimen.zf_core_text_1sp),
            lineHeight = MaterialTheme.typography.bodyMedium.lineHeight,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OptionList(
    options: List<FieldOption>,
    type: FieldSelectionType?,
    selectedValue: String?,
    selectedIds: Set<String>,
    styleType: String?,
    enableStyling: Boolean?,
    onOptionSelected: (FieldOption) -> Unit
) {
    // Extra top padding when any option is already selected
    val firstItemSelected = options.any { option ->
        if (type == FieldSelectionType.MULTISELECT) selectedIds.contains(option.id)
        else option.id == selectedValue
    }
    // For example, in MULTISELECT mode with selectedIds {"a"} and an option whose id is "a", the
    // top padding is 15dp; if no option id matches, it is 6dp. In single select, the same test
    // compares each id with selectedValue.
    val topPadding = if (firstItemSelected) dimensionResource(R.dimen.zf_size_15dp)
    else dimensionResource(R.dimen.zf_size_6dp)
    // Styling is used only when enableStyling is exactly true; null or false leaves optionStyle
    // null, which picks the plain row below, as does a null result from fromValue.
    val optionStyle = if (enableStyling == true) OptionStyle.fromValue(styleType) else null
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zf_size_5dp))
            .heightIn(min = dimensionResource(R.dimen.zf_core_250dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The top padding from above goes on both the top and the bottom of the list, since it is
        // passed as the vertical padding.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zf_size_10dp), vertical = topPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            itemsIndexed(options) { index, option ->
                val isSelected = if (type == FieldSelectionType.MULTISELECT)
                    // Repeats the rule used for the padding check, so a row is marked selected by
                    // id membership in multi-select mode and by equality with selectedValue
                    // otherwise.
                    selectedIds.contains(option.id) else option.id == selectedValue
                when (optionStyle) {
                    null -> {
                        val uiState = SelectableListItemState(
                            text = option.name, isSelected = isSelected,
                            onClick = { onOptionSelected(option) }
                        )
                        SelectableListItem(uiState)
                    }
                    OptionStyle.BULLET -> {
                        // remember is keyed on colorCode, so the code is parsed again only when it
                        // changes, not on every recomposition; a null parse result leaves the row
                        // without an icon.
                        val color = remember(option.colorCode) { ColorUtils2.parseColor(option.colorCode) }
                        val uiState = SelectableListItemState(
                            text = option.name, isSelected = isSelected,
                            onClick = { onOptionSelected(option) },
                            icon = color?.let { { ColoredBox(it)() } }
                        )
                        SelectableListItem(uiState)
                    }
                    OptionStyle.BACKGROUND -> {
                        val color = remember(option.colorCode) { ColorUtils2.parseColor(option.colorCode) }
                        // This style bypasses SelectableListItem and draws its own row, and it
                        // passes along the parsed color even when it is null.
                        FieldOptionRow(option, isSelected, color, onOptionSelected)
                    }
                }
                // Spacers go only between items: with three options, they follow indices 0 and 1,
                // and none follows the last.
                if (index < options.lastIndex) {
                    SquareSpacer()
                }
            }
        }
    }
}

@Composable
fun FieldOptionRow(
    option: FieldOption,
    isSelected: Boolean,
    color: Color?,
    onOptionSelected: (FieldOption) -> Unit
) {
    val context = LocalContext.current
    val cardShape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
    // Modifier order shapes the result: the border is drawn before clipping, so it traces the card
    // outline; clipping comes before clickable, so the press ripple stays inside the rounded
    // shape; and the background comes before padding, so it fills the whole card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isSelected) {
                    val typedValue = TypedValue()
                    // The theme attribute is resolved only for a selected row, so unselected rows
                    // get no border at all.
                    context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
                    Modifier.border(
                        dimensionResource(R.dimen.zf_core_1_5dp),
                        colorResource(typedValue.resourceId), cardShape
                    )
                }
                else Modifier
            )
            .clip(cardShape)
            .clickable { onOptionSelected(option) }
            .background(
                color = colorResource(
                    if (isSelected) R.color.zf_core_selected_item_bg
                    else R.color.zf_core_white
                )
            )
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_8dp),
                vertical = dimensionResource(R.dimen.zf_core_10dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a color, the name sits in a colored pill with white text and takes only its own
        // width. Without one, black text with weight 1f fills the remaining width. SpaceBetween
        // pushes the tick to the far end in both cases.
        if (color != null) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
                    .background(color)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_core_8dp),
                        vertical = dimensionResource(R.dimen.zf_core_6dp)
                    ),
                contentAlignment = Alignment.Center
            ) { CustomText(option.name, color = colorResource(R.color.zf_core_white)) }
        } else {
            CustomText(
                option.name,
                color = colorResource(R.color.zf_core_black),
                modifier = Modifier.weight(1f)
            )
        }
        // Only selected rows show the tick, and its content description lets accessibility
        // services announce the selected state.
        if (isSelected) {
            IconImage(
                R.drawable.ic_zf_filter_tick_rounded_blue_bg, Modifier.size(
                    dimensionResource(R.dimen.zf_size_20dp)
                ),
                contentDescription = stringResource(R.string.zf_core_selected)
            )
        }
    }
}
