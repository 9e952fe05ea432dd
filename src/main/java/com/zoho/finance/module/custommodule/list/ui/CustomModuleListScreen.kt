/*
 * Shows a custom module's records as a scrolling list, reading the module info, rows and loading
 * flag from the view model's state flows. Paging is driven by the list itself: showing the last
 * row asks the view model for the next page, and the view model ignores that while a page is
 * loading or the server has no more. Error events from the view model become short toasts. A
 * saved-record flag in the current back stack entry's saved state triggers a full refresh and is
 * then cleared.
 */
package com.zoho.finance.module.custommodule.list.ui

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.list.viewmodel.UiEvent
import com.zoho.finance.module.custommodule.navigation.ModuleNavActionLambda
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.finance.module.custommodule.navigation.NavigationAction
import com.zoho.zsm.R

/**
 * The records of a custom module: a tap opens the record ([onListItemClick]), the button opens a
 * new record's form ([onCreateRecordClick]). The list is fetched again when the form reports a
 * saved record through this entry's saved state ("cm_record_saved_key").
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CustomModuleListScreen(
    navController: NavController,
    onBackPress: NavigationAction,
    onListItemClick: NavigateActionLambda,
    onCreateRecordClick: ModuleNavActionLambda,
    viewModel: CustomModuleListViewModel = hiltViewModel(),
) {
    // Left as a State object rather than read with by, because TitleContent is given the holder
    // itself.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val records by viewModel.records.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val context = LocalContext.current
    // Keyed on both arguments, so the same handler instance survives recompositions and is rebuilt
    // only when the view model or the click lambda changes.
    val itemClickHandler = remember(viewModel, onListItemClick) { ItemClickHandler(viewModel, onListItemClick) }

    // With no current back stack entry, savedState and recordSaved are null and the refresh below
    // never runs.
    val savedState = navController.currentBackStackEntry?.savedStateHandle
    val recordSaved = savedState?.getStateFlow("cm_record_saved_key", false)?.collectAsState()
    // The effect reruns whenever the flag changes, so writing false back is what lets a later save
    // set it to true and trigger again; the rerun caused by that write does nothing.
    LaunchedEffect(recordSaved?.value) {
        if (recordSaved?.value == true) {
            savedState?.set("cm_record_saved_key", false)
            // A refresh skips the loading and has-more checks, cancels any running fetch and
            // starts again from page 1.
            viewModel.loadRecords(refresh = true)
        }
    }
    // Collects for as long as this view model stays in the composition; only ShowError events are
    // acted on, and any other event type is dropped.
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { event ->
            if (event is UiEvent.ShowError) Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { TitleContent(uiStateHolder).invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = { onBackPress.invoke() }) {
                        Icon(painterResource(R.drawable.ic_baseline_arrow_back_24), stringResource(R.string.zf_cm_back))
                    }
                },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = { Text(stringResource(R.string.zb_cm_new_record)) },
                icon = { Icon(painterResource(R.drawable.ic_zb_add), null) },
                onClick = { onCreateRecordClick.invoke() },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(Modifier.fillMaxSize()) {
                // For example, with 200 rows loaded, showing row 199 asks for page 2; keying on
                // the size means recomposing that same last row does not ask again until the list
                // grows.
                itemsIndexed(records) { index, record ->
                    // The next page is asked for when the last loaded row shows.
                    if (index == records.lastIndex) LaunchedEffect(records.size) { viewModel.loadRecords() }
                    // The click is set before the padding, so the whole padded row is the tap
                    // target.
                    Column(
                        Modifier.fillMaxWidth().clickable { itemClickHandler.invoke(record.recordId) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        // A row without primary text still gets an empty line in place of it.
                        Text(record.primaryText.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                        record.secondaryText?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                    HorizontalDivider()
                }
            }
            // The spinner shows only while the list is empty, so refreshes and later pages load
            // without it.
            if (isLoading && records.isEmpty()) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
