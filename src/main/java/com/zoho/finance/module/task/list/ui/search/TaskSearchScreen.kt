/*
 * Builds the task search screen in Compose. TaskSearchScreen collects the search view model's
 * paging results, criteria, filters, sort, query and sheet state, together with the list view
 * model's selection and permission state, and passes them to the top bar and content builders. The
 * content chooses between recent searches and paged results, the filter bar leads to advanced
 * search and the sort, and the bottom sheet applies a sort back to the search view model. Row
 * actions such as selection go to the shared TaskListViewModel, and the user's choices travel back
 * as callbacks.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.OpenTaskDetailsFromSearchAction
import androidx.compose.material.BackNavigationAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.user.TaskList
import com.stripe.android.view.RepeatSearchAction
import com.zoho.finance.core.ui.components.ActionClickHandler
import com.zoho.finance.module.custommodule.list.ui.ClickAction
import com.zoho.finance.module.task.list.ui.list.TaskListItem
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.finance.module.task.list.ui.list.TaskSortState
import com.zoho.invoice.modules.home.presentation.HomeFragmentCallbacks
import com.zoho.zsm.R
import kotlinx.coroutines.flow.Flow
import sortconfig.TaskSortOptions
import sortmodel.SortItem
import sortsheet.SortApplyBottomSheet
import sortsheet.SortSelection

/**
 * The task search screen: the search bar (or the selection / advanced search header) above the
 * filter bar, the recent searches or the results, and the sort sheet. It shares the list's view
 * model, so status changes and deletions made here reach the list.
 */
@Composable
fun TaskSearchScreen(
    taskListViewModel: TaskListViewModel,
    onTaskItemClick: OpenTaskDetailsFromSearchAction,
    onTaskEditClick: HomeFragmentCallbacks,
    onBackPress: BackNavigationAction,
    viewModel: TaskSearchViewModel = hiltViewModel(),
) {
    // Collected once here and passed down, so the content and its rows all read one
    // LazyPagingItems instance.
    val searchResults = viewModel.pagingResults.collectAsLazyPagingItems()
    // Selection state and permissions come from the list's view model, not the search one, so a
    // selection started in search is the list's selection.
    val uiState = taskListViewModel.selectionStateFlow.collectAsState()
    val selectedCriteria = viewModel.searchCriteria.collectAsState()
    val filterMap = viewModel.filterMap.collectAsState()
    val listState = viewModel.sortStateFlow.collectAsState()
    val isLoading = viewModel.isSearchingFlow.collectAsState()
    val resultState = viewModel.searchStateFlow.collectAsState()
    val searchText = viewModel.searchQueryFlow.collectAsState()
    val dialogState = taskListViewModel.permissionsFlow.collectAsState()
    val screenState = viewModel.pageStateFlow.collectAsState()
    // May be null when no software keyboard controller is available; it is passed to the content
    // as it is.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The top bar builder is invoked directly in the topBar slot with the same collected states
    // the content receives.
    Scaffold(
        topBar = {
            TaskSearchTopBarContent(
                onBackPress,
                uiState,
                taskListViewModel,
                selectedCriteria,
                filterMap,
                searchText,
                viewModel
            ).invoke()
        },
        // Called from a composable lambda: a class implementing a composable function type is not
        // compiled to the composable form Scaffold calls.
        content = { innerPadding -> TaskSearchContent(
            viewModel,
            searchResults,
            uiState,
            selectedCriteria,
            filterMap,
            listState,
            isLoading,
            resultState,
            onTaskItemClick,
            onTaskEditClick,
            taskListViewModel,
            searchText,
            dialogState,
            screenState,
            keyboardController
        )(innerPadding) }
    )
}

/**
 * The bar above the results: advanced search and the current sort. [isLoading] is the view model's
 * isSearching with rows on screen: it stays true for as long as a submitted search's rows show, so
 * it marks no running load and draws no loader (the full loading view covers the first load).
 */
@Composable
fun SearchFilterBar(
    listState: TaskSortState?,
    onStatusClick: ClickAction,
    onSortClick: SearchActionHandler,
    @Suppress("UNUSED_PARAMETER") isLoading: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onStatusClick, a ClickAction, is called from a lambda; onSortClick, a
        // SearchActionHandler, is passed straight in as the click handler.
        TextButton(onClick = { onStatusClick() }) {
            Text(stringResource(R.string.zb_task_advanced_search))
        }
        TextButton(onClick = onSortClick) {
            // Shows the chosen sort's display name; a null state or an empty name falls back to
            // the sort-by label.
            Text(listState?.sortDisplayName?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.tasks_sort_by))
        }
    }
}

/**
 * The recent searches while no search has been run (tap one to search it again), else the
 * results, each row acting through the list's view model.
 */
@Composable
fun SearchContent(
    paddingValues: PaddingValues,
    searchResults: LazyPagingItems<TaskList>,
    onTaskItemClick: OpenTaskDetailsFromSearchAction,
    onSearchTextClear: Flow<List<String>>,
    onSearchActionClick: RepeatSearchAction,
    searchText: String,
    isLoading: Boolean,
    onAdvancedSearchClick: ActionClickHandler,
    onQuickAction: SearchQuerySubmitHandler,
    onChangeSatatus: StatusFilterHandler,
    onTaskEditClick: HomeFragmentCallbacks,
    onRemoveRecentSearch: RemoveRecentSearchHandler,
    onClearAllRecentSearches: ClearAllRecentSearchesAction,
    statuses: Boolean,
    taskStatus: String?,
    selectedTaskStatusFilters: Set<String>,
    isSelectionMode: String?,
    filterMap: HashMap<String, String>?,
    taskListViewModel: TaskListViewModel,
    isItemLoading: Boolean,
    itemId: Set<String>,
    isDeleteDialogOpen: Boolean,
    selectedTaskId: Boolean,
) {
    // Starts as an empty list until the flow emits, so the recent-searches header stays hidden at
    // first.
    val recentSearchesList = onSearchTextClear.collectAsState(initial = emptyList())
    val recentSearches by recentSearchesList
    // Recent searches show only when the text is blank, filterMap is null, there are no result
    // rows and isLoading is false. For example, typing "inv" switches to the results even when
    // they are empty, and so does a non-null filterMap.
    val showRecent = searchText.isBlank() && filterMap == null && searchResults.itemCount == 0 && !isLoading
    if (showRecent) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The header with the Clear all button appears only when there is at least one recent
            // search.
            if (recentSearches.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(R.string.list_recent_searches))
                    TextButton(onClick = onClearAllRecentSearches) {
                        Text(stringResource(R.string.zb_clear_all))
                    }
                }
            }
            // The builder is handed the State object rather than the list read above.
            LazyColumn(modifier = Modifier.fillMaxWidth(), content = RecentSearchesListBuilder(recentSearchesList, onSearchActionClick, onRemoveRecentSearch))
        }
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = paddingValues) {
            // A null item is a placeholder for a page not loaded yet; the slot draws nothing, and
            // reading the index lets paging load that page.
            items(count = searchResults.itemCount) { index ->
                val task = searchResults[index] ?: return@items
                // Selection actions go to taskListViewModel directly; opening, editing, deleting
                // and status changes go through the callbacks, each given the task's taskId.
                TaskListItem(
                    task = task,
                    onTaskListItemClick = { onTaskItemClick(it.taskId) },
                    onTaskSelectClick = { taskListViewModel.enterSelectionMode(it.taskId) },
                    onTaskToggleSelection = { taskListViewModel.toggleTaskSelection(it.taskId) },
                    onTaskEditClick = { onTaskEditClick(it.taskId) },
                    onTaskDeleteClick = { onQuickAction(it.taskId) },
                    onTaskChangeStatusClick = { item, status -> onChangeSatatus(item.taskId, status) },
                    isDeleting = statuses,
                    deletingTaskId = isSelectionMode,
                    deletingTaskIds = selectedTaskStatusFilters,
                    isSelectionMode = isItemLoading,
                    selectedTaskIds = itemId,
                    statusChangingTaskId = taskStatus,
                    showMoreOptions = selectedTaskId,
                    showEdit = isDeleteDialogOpen,
                )
            }
        }
    }
}

/** One recent search: a tap searches it again, the close icon removes it. */
@Composable
fun SearchTextField(
    recentSearchQuery: String,
    onRecentSearchClick: (String) -> Unit,
    onRemoveRecentSearchClick: (String) -> Unit,
) {
    // The whole row runs the search again; the close icon has its own click target, which takes
    // its taps, so removing a search does not also run it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = RecentSearchClickAction(recentSearchQuery, onRecentSearchClick))
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes the remaining width so the close icon stays at the end of the row.
        Text(recentSearchQuery, modifier = Modifier.weight(1f))
        IconButton(onClick = RemoveRecentSearchAction(recentSearchQuery, onRemoveRecentSearchClick)) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/** The search screen's sheet: the sort options, or the advanced search form. */
@Composable
fun SearchBottomSheet(
    viewModel: TaskSearchViewModel,
    screenState: SearchBottomSheetState,
    onSortClick: SheetCloseOrCustomizeAction,
) {
    // Nothing is composed while the sheet is hidden, whatever its type.
    if (!screenState.isVisible) return
    val context = LocalContext.current
    // Only SORT draws a sheet here; NONE, ADVANCED_SEARCH and the picker types fall to else and
    // draw nothing from this function.
    when (screenState.type) {
        SearchBottomSheetType.SORT -> {
            val sortState by viewModel.sortStateFlow.collectAsState()
            // The labels are resolved once through the context and kept across recompositions of
            // this branch.
            val sortOptions = remember {
                TaskSortOptions.sortColumns.map { (labelRes, key) -> SortItem(context.getString(labelRes), key) }
            }
            // On apply, the label is looked up by the chosen column's key, or is "" when no option
            // has that key; the view model gets the column, the order and the label, and then
            // onSortClick closes the sheet. Dismissing without applying only calls onSortClick.
            SortApplyBottomSheet(
                sortOptions,
                SortSelection(sortState.sortColumn, sortState.sortOrder),
                onSorted = { column, order ->
                    viewModel.onSortSelected(column, order, sortOptions.firstOrNull { it.key == column }?.label.orEmpty())
                    onSortClick()
                },
                onDismiss = onSortClick
            )
        }
        else -> Unit
    }
}
