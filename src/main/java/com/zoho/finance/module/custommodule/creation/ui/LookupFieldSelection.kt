/*
 * Shows a bottom sheet for picking a lookup value from a paged list, and only while the selection
 * state is visible. The title and search hint come from that state. Search input and dismissal are
 * sent back as events, so the caller owns both the query and the sheet's visibility. Under the
 * search field, the refresh load state of the paged items picks one of four bodies: a spinner, an
 * error message, a no-results message, or the list built by LookupItemsListBuilder, which gets the
 * same state and event callback.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.core.ui.components.CustomBottomSheet
import com.zoho.finance.core.ui.components.SearchTextField
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import com.zoho.zsm.R
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import theme.defaultFontSize

/**
 * Holds no state of its own, so every user action leaves through onFieldSelectionEvent and the
 * sheet changes only when the caller passes back a new selectionState.
 */
@Composable
fun LookupFieldSelectionContent(
    selectionState: FieldSelectionState,
    lookupItems: LazyPagingItems<FieldOptionPagingItem>,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit
) {
    // Returning here drops the whole sheet from composition, so hiding it is done by setting
    // isVisible to false in the state.
    if (!selectionState.isVisible) return

    // A null or empty entityName falls back to title, and a null title yields an
    // empty title rather than a format with a blank name.
    val title = selectionState.entityName?.takeIf { it.isNotEmpty() }?.let { entityName ->
        stringResource(id = R.string.zf_core_select_the_entity, entityName)
    } ?: selectionState.title.orEmpty()

    // Dismissal only emits Dismissed; the sheet stays open until the caller sets isVisible to
    // false.
    CustomBottomSheet(
        title = title,
        onDismissRequest = { onFieldSelectionEvent(FieldSelectionEvent.Dismissed) },
        content = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The state's search hint, else the localized one.
            val hintText = selectionState.searchHint ?: stringResource(R.string.zf_core_search)
            // The field shows selectionState.searchQuery, so every keystroke round-trips through a
            // Search event, and text the caller does not write back into the state never appears.
            SearchTextField(
                searchHint = hintText,
                value = selectionState.searchQuery,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.zf_size_12dp),
                        vertical = dimensionResource(id = R.dimen.zf_size_3dp)
                    ),
                onValueChange = { query ->
                    onFieldSelectionEvent(FieldSelectionEvent.Search(query))
                },
                contentPadding = PaddingValues(all = dimensionResource(id = R.dimen.zf_size_10dp))
            )
            // The order of the checks matters: refresh Loading and Error are tested before the
            // empty check, so a zero itemCount during a reload shows the spinner, not the
            // no-results message.
            when {
                lookupItems.loadState.refresh is LoadState.Loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = dimensionResource(id = R.dimen.zf_core_250dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(dimensionResource(id = R.dimen.zf_size_40dp)),
                            color = colorResource(id = R.color.zf_core_primary_text)
                        )
                    }
                }

                lookupItems.loadState.refresh is LoadState.Error -> {
                    // The condition above only tested the type, so the error is cast out again
                    // here; a throwable with a null localizedMessage renders as empty red text.
                    val error = (lookupItems.loadState.refresh as LoadState.Error).error
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = dimensionResource(id = R.dimen.zf_core_250dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        TextComposables.StyledText(
                            textColor = colorResource(id = R.color.zf_core_negative_actions_red),
                            textAlign = TextAlign.Center,
                            text = error.localizedMessage.orEmpty(),
                            fontSize = MaterialTheme.defaultFontSize()
                        )
                    }
                }

                // The list counts as empty only once append reports endOfPaginationReached. For
                // example, itemCount 0 with more pages still possible falls through to the list
                // branch instead of showing no results.
                lookupItems.itemCount == 0 && lookupItems.loadState.append.endOfPaginationReached -> {
                    NoResultsMessage()
                }

                else -> {
                    // Covers loaded items and also a finished refresh whose items are still
                    // arriving, which at first renders an empty list inside the minimum height.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = dimensionResource(id = R.dimen.zf_core_250dp))
                            .padding(horizontal = dimensionResource(id = R.dimen.zf_size_5dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.zf_size_10dp))
                                .padding(
                                    top = dimensionResource(id = R.dimen.zf_size_16dp),
                                    bottom = dimensionResource(id = R.dimen.zf_size_6dp)
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The builder's result is invoked with this LazyColumn's LazyListScope
                            // as receiver, so the rows it adds share the scope and receive the
                            // same state and event callback.
                            LookupItemsListBuilder(lookupItems, selectionState, onFieldSelectionEvent).invoke(this)
                        }
                    }
                }
            }
        }
        VerticalSpacer(R.dimen.zf_size_10dp)
    }
    )
}
