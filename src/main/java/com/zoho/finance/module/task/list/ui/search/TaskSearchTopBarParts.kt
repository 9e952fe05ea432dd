/*
 * Building blocks for the task list's top bar in selection and search modes. Several are classes
 * implementing a composable or plain function type, so one instance carries its view model or
 * callback and can be handed on wherever a lambda is expected. Selection mode reads the selected
 * ids from the shared operation state and leaves through the view model. Search mode is a
 * controlled field whose text lives with the caller: changes go out through onSearchQueryChanged
 * and come back as searchQuery, and the keyboard's search key calls onSearchTriggered.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zoho.finance.core.model.SearchCriteria
import com.zoho.finance.module.task.list.ui.list.BackButtonContent
import com.zoho.finance.module.task.list.ui.list.TaskListOperationState
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.zsm.R

/** The selection top bar's title: how many tasks are selected. */
class SelectionTitleContent(val uiState: State<TaskListOperationState>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading uiState.value during composition subscribes to the state, so the count redraws
        // as ids are added or removed; three selected ids show "3".
        Text(uiState.value.selectedTaskIds.size.toString())
    }
}

/** The selection top bar's close icon: leaves selection mode. */
class SelectionCloseIconContent(val taskListViewModel: TaskListViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = { taskListViewModel.exitSelectionMode() }) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/** The back arrow of the advanced search header. */
class BackNavigationIconContent(val onBackPress: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButtonContent(onBackPress)
    }
}

/**
 * Holding the lambda in an object creates it once, so the same instance is passed on each
 * recomposition.
 */
object TaskSearchComposableSingletons {
    /** The advanced search header's title. */
    val advancedSearchTitle: @Composable () -> Unit = { Text(stringResource(R.string.zb_task_advanced_search)) }
}

/** Query callbacks of the search bar; kind 0 updates the query. */
class SearchQueryChangedHandler(val searchViewModel: TaskSearchViewModel, val kind: Int) : (String) -> Unit {
    override fun invoke(query: String) {
        // Any kind other than 0 matches no branch, and the call does nothing.
        when (kind) {
            0 -> searchViewModel.onQueryChange(query)
        }
    }
}

/** The search header: back arrow and the query field; the keyboard's search key runs the search. */
@Composable
fun SearchBar(
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onSearchTriggered: () -> Unit,
    onBackPress: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        BackButtonContent(onBackPress)
        // Weight 1f gives the field all the width the back button leaves.
        TextField(
            value = searchQuery,
            onValueChange = onSearchQueryChanged,
            modifier = Modifier.weight(1f),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchTriggered() }),
            trailingIcon = {
                if (searchQuery.isNotEmpty()) {
                    // Clearing goes through the same callback as typing, with an empty string; the
                    // icon is drawn only while the query is non-empty.
                    IconButton(onClick = { onSearchQueryChanged("") }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        )
    }
}

/** The applied advanced search criteria as chips; tapping one reopens the advanced search. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchCriteriaList(selectedCriteria: List<SearchCriteria>, onInteraction: () -> Unit) {
    FlowRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // Each label prefers the formatted name and text over the raw ones and drops nulls before
        // joining, giving "Status: Open", or just "Status" when both texts are null; every chip
        // calls the same onInteraction without saying which one was tapped.
        selectedCriteria.forEach { criteria ->
            AssistChip(
                onClick = onInteraction,
                label = {
                    Text(
                        listOfNotNull(
                            criteria.columnNameFormatted ?: criteria.columnName,
                            criteria.searchTextFormatted ?: criteria.searchText
                        ).joinToString(": ")
                    )
                },
                modifier = Modifier.padding(end = 8.dp)
            )
        }
    }
}

/** Shown when a search matched nothing. */
@Composable
fun EmptySearchResults(message: String, isTrialBannerVisible: Boolean, moduleFeature: Any?) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Only message is drawn, centred in the full space.
            Text(message)
        }
    }
}
