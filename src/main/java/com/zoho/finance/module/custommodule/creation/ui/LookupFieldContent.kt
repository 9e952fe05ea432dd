/*
 * Shows a full-screen picker for a lookup field: an app bar, a search area, then a paged table of
 * lookup records with one column per header. All input comes from FieldSelectionState, the header
 * list and the LazyPagingItems, and every user action leaves through the single
 * onFieldSelectionEvent callback as a FieldSelectionEvent. So the caller owns the query, the
 * selected search field and visibility, and these composables only display them; the one local
 * state is whether the field dropdown is open. LookupHeaders and LookupItemRow walk the same
 * header list and draw cells of the same fixed width. The header row and every item row share one
 * ScrollState, so the columns stay aligned while scrolling sideways.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.ui.components.TextComposables.BodyText
import com.zoho.finance.core.ui.components.CustomEditText
import com.zoho.finance.core.ui.components.CustomMoreOptionMenu
import com.zoho.finance.core.ui.components.CustomMoreOptionState
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.IconData
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.finance.core.ui.components.SearchTextField
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.finance.core.ui.components.customEditTextColors
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import com.zoho.zsm.R
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import app.lookup.LookupHeader

/**
 * Chooses among a loading spinner, an error message, a "no results" message and the record table,
 * based on the header list and the paging load states. The search area above the table is either a
 * plain search field or, when field options exist, a field selector next to a search box.
 */
@Composable
fun LookupFieldSelection(
    selectionState: FieldSelectionState,
    lookupHeaders: List<LookupHeader>,
    lookupItems: androidx.paging.compose.LazyPagingItems<FieldOptionPagingItem>,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) {
    // When the state is hidden nothing is composed, not even the app bar, so the caller must flip
    // isVisible to show or hide the picker.
    if (!selectionState.isVisible) return

    val lookupModuleName = selectionState.entityName
    // A non-empty entity name is put into the "select the entity" string; a null or empty name
    // falls back to the state's title, and then to an empty title. For example, entityName
    // "Vendors" gives the formatted string with "Vendors" inserted, while entityName "" with title
    // "Customer" gives "Customer".
    val fieldTitle = if (!lookupModuleName.isNullOrEmpty()) {
        stringResource(R.string.zf_core_select_the_entity, lookupModuleName)
    } else {
        selectionState.title ?: ""
    }

    // Back only sends Dismissed; the picker stays on screen until the caller updates isVisible to
    // false.
    FilterAppBar(
        title = fieldTitle,
        onBack = { onFieldSelectionEvent(FieldSelectionEvent.Dismissed) },
        backgroundColor = colorResource(R.color.zf_core_white)
    ) {
        val lookupColumnHeaders = lookupHeaders

        // An external lookup with an empty header list counts as still loading its headers: the
        // search area is hidden and a spinner is shown in place of the table. Any other selection
        // type with no headers goes on to the paging states and shows rows with no cells.
        val isLoadingExternalHeaders =
            selectionState.selectionType == FieldSelectionType.EXTERNAL_LOOKUP && lookupHeaders.isEmpty()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!isLoadingExternalHeaders) {
                // A non-empty fieldOptions list switches to the combined field-selector and search
                // box, which also makes it safe for FieldOptionDropdown to call first() on that
                // list.
                if (selectionState.fieldOptions.isNotEmpty()) {
                    FieldOptionDropdown(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.zf_size_12dp),
                                vertical = dimensionResource(R.dimen.zf_size_3dp)
                            ),
                        selectionState = selectionState,
                        onFieldSelectionEvent = onFieldSelectionEvent
                    )
                } else {
                    // Uses the state's hint when it is set, otherwise the generic search string.
                    val searchText = selectionState.searchHint ?: stringResource(R.string.zf_core_search)
                    val lookupQuery = selectionState.searchQuery
                    // The field is controlled by searchQuery, so typed text only shows once the
                    // caller writes the Search(text) value back into the state. The keyboard's
                    // search action sends OnSearch as a separate event.
                    SearchTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.zf_size_12dp),
                                vertical = dimensionResource(R.dimen.zf_size_3dp)
                            ),
                        searchHint = searchText,
                        value = lookupQuery,
                        onValueChange = { onFieldSelectionEvent(FieldSelectionEvent.Search(it)) },
                        onSearchAction = { onFieldSelectionEvent(FieldSelectionEvent.OnSearch) },
                        contentPadding = PaddingValues(dimensionResource(R.dimen.zf_size_10dp)),
                    )
                }
            }
            if (isLoadingExternalHeaders) {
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
            } else {
                // Only the refresh state picks the branch. The append state is checked further
                // down, for the empty-result test and for the footer spinner.
                when (val refresh = lookupItems.loadState.refresh) {
                    is LoadState.Loading -> {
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

                    is LoadState.Error -> {
                        // A throwable with no localized message gives an empty string, so the
                        // error box is shown with no text in it.
                        val errorMessage = refresh.error.localizedMessage ?: ""
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = dimensionResource(R.dimen.zf_core_250dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            BodyText(
                                text = errorMessage,
                                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                                color = colorResource(R.color.zf_core_negative_actions_red),
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    else -> {
                        // "No results" needs both zero items and an append that has reached its
                        // end. Zero items while more pages may still load falls through to the
                        // table, which then shows only the header row.
                        if (lookupItems.itemCount == 0 && lookupItems.loadState.append.endOfPaginationReached) {
                            NoResultsMessage()
                        } else {
                            // This one ScrollState goes to the header row and to every item row.
                            // Each horizontalScroll reads and writes the same offset, so scrolling
                            // any row moves them all and the columns line up.
                            val scrollState = rememberScrollState()
                            val context = LocalContext.current
                            // Looks up the theme's actionButtonColor attribute with references
                            // resolved. Its resource id is then passed to colorResource for the
                            // footer spinner's color.
                            val typedValue = TypedValue()
                            context.theme.resolveAttribute(
                                R.attr.actionButtonColor,
                                typedValue,
                                true
                            )
                            val actionButtonColor = colorResource(typedValue.resourceId)
                            val cornerRadius =
                                RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = dimensionResource(R.dimen.zf_core_250dp))
                                    .padding(
                                        start = dimensionResource(R.dimen.zf_core_12dp),
                                        top = dimensionResource(R.dimen.zf_core_16dp),
                                        end = dimensionResource(R.dimen.zf_core_12dp)
                                    ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The outer row clips and paints the rounded header background
                                // across the full width. The inner row scrolls, so the background
                                // stays put while the header labels move.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(cornerRadius)
                                        .background(colorResource(R.color.zf_core_more_tertiary_bg_color)),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Row(
                                        modifier = Modifier.horizontalScroll(scrollState),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Passes the same header list that LookupItemRow uses, so
                                        // the header cells and the value cells come in the same
                                        // order.
                                        LookupHeaders(headers = lookupColumnHeaders)
                                    }
                                }
                                VerticalSpacer(R.dimen.zf_core_6dp)
                                LazyColumn(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentPadding = PaddingValues(top = dimensionResource(R.dimen.zf_core_10dp))
                                ) {
                                    // Items are keyed only by index. Reading lookupItems[index] is
                                    // what lets paging load further pages, and a null placeholder
                                    // draws nothing for that slot.
                                    items(lookupItems.itemCount) { index ->
                                        lookupItems[index]?.let { item ->
                                            // Rows scroll horizontally together with the header row
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clip(cornerRadius)
                                                    .clickable {
                                                        // The whole paging item is sent on click, not a
                                                        // single column value, so the caller decides what to
                                                        // store.
                                                        onFieldSelectionEvent(
                                                            FieldSelectionEvent.OnLookupItemSelected(item)
                                                        )
                                                    }
                                                    .horizontalScroll(scrollState),
                                                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_16dp)),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                LookupItemRow(
                                                    item = item,
                                                    lookupHeaders = lookupColumnHeaders
                                                )
                                            }
                                        }
                                    }
                                    // While the next page loads, one extra list entry at the end
                                    // shows a spinner in the theme's action color.
                                    if (lookupItems.loadState.append is LoadState.Loading) {
                                        item {
                                            Box(
                                                modifier = Modifier.fillMaxWidth(),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                CircularProgressIndicator(color = actionButtonColor)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Adds space at the bottom of the app bar content, below the whole column, whichever
        // branch was drawn.
        VerticalSpacer(R.dimen.zf_core_10dp)
    }
}

/**
 * Draws one label cell per header, 130dp wide with 12dp side padding and 16dp between cells. These
 * sizes must match LookupItemRow, or the values drift out from under their headers.
 */
@Composable
fun LookupHeaders(
    headers: List<LookupHeader>
) {
    Row(
        modifier = Modifier.padding(
            vertical = dimensionResource(R.dimen.zf_core_8dp)
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_16dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null label becomes an empty cell that still takes up its width, so the column
        // positions do not shift.
        headers.forEach { header ->
            val label = header.label ?: ""
            BodyText(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.zf_core_130dp))
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_12dp)),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zf_core_edit_label_color),
                maxLines = 1,
                text = label
            )
        }
    }
}

/**
 * Emits its cells straight into the caller's Row without a container of its own. The spacing,
 * click handling and sideways scrolling come from that Row.
 */
@Composable
fun LookupItemRow(
    item: FieldOptionPagingItem,
    lookupHeaders: List<LookupHeader>
) {
    // Parsing is keyed on item.objectString, so it runs once per distinct payload rather than on every
    // recomposition. An empty string short-circuits to null. Malformed JSON, or JSON whose root is
    // not an object, is swallowed by runCatching and also yields null, so every column then shows
    // "-".
    val itemJson: JsonObject? = remember(item.objectString) {
        runCatching {
            if (item.objectString.isEmpty()) null
            else JsonParser.parseString(item.objectString).asJsonObject
        }.getOrNull()
    }

    // Each header's key is used to read one field from the parsed object, and a null key is looked
    // up as "". For example, with {"name":"Acme","tags":["a","b"]} and keys name, tags and city,
    // the cells show Acme, ["a","b"] and "-".
    lookupHeaders.forEach { header ->
        val headerId = header.key ?: ""
        val value = itemJson?.get(headerId)?.let {
            // Primitives show their plain string, so "Acme" shows without quotes and 5 shows as
            // "5". Arrays, objects and JSON null are not primitives and show their JSON text, so
            // JSON null shows as "null" rather than "-".
            if (it.isJsonPrimitive) it.asString else it.toString()
        } ?: "-"

        // Uses the same 130dp width and 12dp padding as the header cells so that each value sits
        // under its header.
        LabelText(
            modifier = Modifier
                .width(dimensionResource(R.dimen.zf_core_130dp))
                .padding(horizontal = dimensionResource(R.dimen.zf_core_12dp)),
            textColor = colorResource(R.color.zf_core_value_text_color),
            textAlign = TextAlign.Start,
            maxLines = 1,
            text = value,
            fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_15sp)
        )
    }
}

/**
 * Takes the same 250dp minimum height as the spinner and error boxes, so the layout keeps its
 * height when moving between these states.
 */
@Composable
fun NoResultsMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.zf_core_250dp))
            .padding(dimensionResource(R.dimen.zf_size_18dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        BodyText(
            text = stringResource(R.string.zf_core_no_results_found),
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            color = colorResource(R.color.zf_core_edit_label_color),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The left part picks which field the search runs against, and the right part is the query box;
 * both report through onFieldSelectionEvent.
 */
@Composable
fun FieldOptionDropdown(
    modifier: Modifier,
    selectionState: FieldSelectionState,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the menu's open or closed state across recreation, such as a
    // configuration change.
    var showDropdown by rememberSaveable { mutableStateOf(false) }

    val fieldOptions = selectionState.fieldOptions
    // If selectedOptionId matches no option, or is null, the first option is shown as selected.
    // first() throws on an empty list, so this must only be called with non-empty fieldOptions, as
    // LookupFieldSelection ensures.
    val currentOption = fieldOptions.find { it.id == selectionState.selectedOptionId } ?: fieldOptions.first()
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
            .background(colorResource(R.color.zf_core_focused_container_color)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the left corners are rounded because the selector sits at the left end of the
        // rounded container, so the click ripple follows the container's edge.
        val rippleShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.zf_core_8dp),
            bottomStart = dimensionResource(R.dimen.zf_core_8dp)
        )
        // The Box holds both the selector and the menu, so the menu opens anchored to the
        // selector, shifted 5dp down.
        Box {
            // Tapping the selector toggles the menu, so a second tap closes it; dismissing the
            // menu also sets the flag back to false.
            Row(
                modifier = Modifier
                    .clip(rippleShape)
                    .clickable(
                        enabled = true,
                        onClick = {
                            showDropdown = !showDropdown
                        }
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_12dp),
                        vertical = dimensionResource(R.dimen.zf_size_12dp)
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_6dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelText(
                    text = currentOption.name,
                    textColor = colorResource(R.color.zf_core_primary_text),
                    maxLines = 1,
                    fontSize = MaterialTheme.typography.titleSmall.fontSize
                )
                IconImage(
                    imageResId = R.drawable.ic_zf_filter_down_arrow,
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_core_10dp), dimensionResource(R.dimen.zf_core_5dp)),
                    contentDescription = stringResource(R.string.zf_core_expand)
                )
            }

            // Makes one menu entry per field option, in list order. Picking an entry sends
            // SearchFieldSelected with that option's id, and the label above changes only once the
            // caller updates selectedOptionId.
            CustomMoreOptionMenu(
                customMoreOptionState = CustomMoreOptionState(
                    options = fieldOptions.map { option ->
                        IconData(
                            text = { LabelText(text = option.name) },
                            onClickListener = { onFieldSelectionEvent(FieldSelectionEvent.SearchFieldSelected(option.id)) }
                        )
                    },
                    expanded = showDropdown,
                    onDismissRequest = { showDropdown = false },
                    offset = DpOffset(0.dp, dimensionResource(R.dimen.zf_core_5dp))
                )
            )
        }
        // A 1dp by 24dp vertical divider separates the field selector from the query box.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.zf_core_1dp), dimensionResource(R.dimen.zf_size_24dp))
                .background(colorResource(R.color.zf_core_outlined_input_box_border_color))
        )
        // Clear button, shown only while a search query is entered
        val trailingIcon: (@Composable () -> Unit)? = if (selectionState.searchQuery.isNotBlank()) {
            {
                // Clearing sends an empty Search rather than OnSearch. Whether the results refresh
                // is up to how the caller handles an empty query.
                IconButton(onClick = { onFieldSelectionEvent(FieldSelectionEvent.Search("")) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        } else {
            null
        }
        // weight(1f) gives the query box the rest of the row. All four container and indicator
        // colors match the row's background, so the box shows no outline or underline of its own.
        CustomEditText(
            modifier = Modifier.weight(1f),
            placeholder = selectionState.searchHint ?: stringResource(R.string.zf_core_search),
            maxLines = 1,
            colors = customEditTextColors().copy(
                focusedContainerColor = colorResource(R.color.zf_core_focused_container_color),
                unfocusedContainerColor = colorResource(R.color.zf_core_focused_container_color),
                focusedIndicatorColor = colorResource(R.color.zf_core_focused_container_color),
                unfocusedIndicatorColor = colorResource(R.color.zf_core_focused_container_color)
            ),
            trailingIcon = trailingIcon,
            value = selectionState.searchQuery,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zf_size_10dp)
            ),
            imeAction = ImeAction.Search,
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    onFieldSelectionEvent(FieldSelectionEvent.OnSearch)
                }
            ),
            onValueChange = { onFieldSelectionEvent(FieldSelectionEvent.Search(it)) }
        )
    }
}
