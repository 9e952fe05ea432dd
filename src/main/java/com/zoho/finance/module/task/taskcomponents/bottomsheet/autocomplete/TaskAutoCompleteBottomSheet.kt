/*
 * Shows the task autocomplete picker as an app-bar screen, with a search field above a paged list,
 * all driven by TaskAutocompleteViewModel. Typing sends ScreenLoading to replace the query,
 * reaching the list's end sends ScreenError to ask for the next page, and a picked item reaches
 * onSelected through TaskAutoCompleteLambda kind 0. Events from eventFlow are stored and shown in
 * a dialog.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import models.AutoCompleteItem
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.SearchField
import com.zoho.finance.module.task.taskcomponents.bottomsheet.AutoCompleteList
import com.zoho.zsm.R
import so.MessageAlertDialog

@Composable
fun TaskAutoCompleteBottomSheet(
    viewModel: TaskAutocompleteViewModel,
    title: String,
    onSelected: (AutoCompleteItem) -> Unit,
    initialQuery: String?,
    onDismissRequest: () -> Unit
) {
    // rememberSaveable keeps a pending error across configuration changes, so the dialog shows
    // again after recreation.
    val error = rememberSaveable { mutableStateOf<Pair<String, String>?>(null) }
    // Dismissing the dialog calls onDismissRequest, so acknowledging an error closes the whole
    // sheet, not just the dialog.
    error.value?.let { (_, message) ->
        MessageAlertDialog(
            message,
            stringResource(R.string.zohoinvoice_android_common_ok),
            false,
            onDismissRequest
        )
    }

    // Keyed on Unit, the collector starts once when the sheet enters composition. It is cancelled
    // when the sheet leaves. Because the channel is rendezvous, a sender suspends until this
    // collector takes the event.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            error.value = event.title to event.message
        }
    }

    val autoCompleteUiState by viewModel.uiState.collectAsStateWithLifecycle()
    // True only for the very first load. With isLoading true and zero items it gives true; with
    // isLoading true while page 2 loads over 20 items it gives false.
    val isFirstLoading = remember {
        derivedStateOf { autoCompleteUiState.isLoading && autoCompleteUiState.items.isEmpty() }
    }

    FilterAppBar(
        title = title,
        onBack = onDismissRequest,
        backgroundColor = colorResource(R.color.zf_core_white)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val searchQuery = viewModel.debouncedQuery.collectAsStateWithLifecycle()
            // The field shows its spinner only for later loads, since the first load is shown by
            // the list itself through isFirstLoading.
            SearchField(
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_core_12dp)),
                hint = stringResource(R.string.zohoinvoice_android_search_text),
                searchQuery = searchQuery.value,
                onSearchQueryChanged = { viewModel.onEvent(AutoCompleteViewEvent.ScreenLoading(it)) },
                contentPadding = PaddingValues(dimensionResource(R.dimen.zf_core_10dp)),
                showProgress = !isFirstLoading.value && autoCompleteUiState.isLoading
            )

            AutoCompleteList(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.8f)
                    .weight(1f, fill = false),
                items = autoCompleteUiState.items,
                onSelected = remember(onSelected) { TaskAutoCompleteLambda(onSelected, 0) },
                hasMore = autoCompleteUiState.hasMore,
                onLoadMore = { viewModel.onEvent(AutoCompleteViewEvent.ScreenError) },
                isFirstLoading = isFirstLoading.value
            )
        }
    }
}
