/*
 * Draws the task search body inside a scaffold's inner padding. It shows a column with an optional
 * filter bar, then a loading view, the selected criteria, an empty-results message or the main
 * search content, followed by a bottom sheet. Every input arrives as a Compose State, so reading
 * value inside invoke recomposes the screen when any input changes. The branch shown depends on
 * the paging refresh state together with the isLoading flag, the selected criteria and whether a
 * filter map is set. Callbacks for sorting, status, recent searches and task actions are built as
 * handler objects around the search and task list view models.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OpenTaskDetailsFromSearchAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.stripe.android.link.ui.wallet.OpenAdvancedSearchAction
import com.stripe.android.view.RepeatSearchAction
import com.zoho.finance.core.model.SearchCriteria
import com.zoho.finance.core.ui.components.ActionClickHandler
import com.zoho.finance.core.ui.components.LoadingView
import com.zoho.finance.module.custommodule.list.ui.ClickAction
import com.zoho.finance.module.task.list.ui.list.TaskListOperationState
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.finance.module.task.list.ui.list.TaskSortState
import com.zoho.invoice.modules.home.presentation.HomeFragmentCallbacks
import com.zoho.zsm.R
import permission.PermissionState
import app.user.TaskList

/**
 * Holds State references, not snapshots, so a single instance stays current as the states change.
 */
class TaskSearchContent(
    val viewModel: TaskSearchViewModel,
    val searchResults: LazyPagingItems<TaskList>,
    val uiState: State<TaskListOperationState>,
    val selectedCriteria: State<List<SearchCriteria>>,
    val filterMap: State<HashMap<String, String>?>,
    val listState: State<TaskSortState?>,
    val isLoading: State<Boolean>,
    val resultState: State<TaskSearchResultState>,
    val onTaskItemClick: OpenTaskDetailsFromSearchAction,
    val onTaskEditClick: HomeFragmentCallbacks,
    val taskListViewModel: TaskListViewModel,

    val searchText: State<String>,
    val dialogState: State<PermissionState>,
    val screenState: State<SearchBottomSheetState>,
    val keyboardController: SoftwareKeyboardController?
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Start and end padding depend on layout direction; in a right-to-left layout the start
        // inset is the right edge.
        val layoutDirection = LocalLayoutDirection.current
        // Only the start, top and end insets are applied here, and bottom is zero. The bottom
        // inset goes to SearchContent alone, so the loading view and the empty-results message do
        // not get it. imePadding keeps the column clear of the on-screen keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = innerPadding.calculateStartPadding(layoutDirection),
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(layoutDirection),
                    bottom = 0.dp
                )
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Filter Bar
            val isDrawerOpen = uiState.value.isSelectionMode
            val hasSelectedCriteria = selectedCriteria.value.isNotEmpty()
            val hasFilterMap = filterMap.value != null

            // The bar hides in selection mode. It also hides when criteria are selected and a
            // filter map exists, the same pair that lets the criteria list show below. Example:
            // selection mode off, two criteria, filter map null gives true; with a non-null map it
            // gives false.
            val shouldShowFilterBar =
                !isDrawerOpen && (!hasSelectedCriteria || !hasFilterMap)

            if (shouldShowFilterBar) {
                // The loading flag is true only while loading with at least one result already
                // present. An initial load with zero items therefore shows the bar as not loading.
                SearchFilterBar(
                    listState = listState.value,
                    onStatusClick = ClickAction(viewModel, 1),

                    // Sort Click
                    onSortClick = SearchActionHandler(viewModel, 0),

                    isLoading = isLoading.value && searchResults.itemCount > 0
                )
            }

            // Idle (nothing searched yet, or the query cleared) draws the same area: the recent
            // searches for a blank query, else the results.
            when (val resultState = resultState.value) {
                is TaskSearchResultState.Success, is TaskSearchResultState.Idle -> {
                    // Only Success and Idle have a branch, so any other result state leaves the
                    // area below the filter bar empty. Full-screen loading needs both a Loading
                    // refresh and the isLoading flag. A refresh with isLoading false, for example,
                    // draws the result column instead.
                    val isInitialLoading =
                        searchResults.loadState.refresh is LoadState.Loading && isLoading.value
                    if (isInitialLoading) {
                        LoadingView(
                            backgroundColor = colorResource(R.color.zf_core_white)
                        )
                    } else {

                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // The criteria list needs a completed refresh, so it is hidden while
                            // results reload and when the refresh ended in an error.
                            val showCriteriaList = selectedCriteria.value.isNotEmpty() &&
                                    filterMap.value != null &&
                                    (searchResults.loadState.refresh is LoadState.NotLoading)

                            if (showCriteriaList) {
                                SearchCriteriaList(
                                    selectedCriteria = selectedCriteria.value,
                                    onInteraction = OpenAdvancedSearchAction(viewModel, 2)
                                )
                            }

                            val isEmpty = searchResults.itemCount == 0
                            val hasSelectedCriteria = selectedCriteria.value.isNotEmpty()
                            val hasFilterMap = filterMap.value != null
                            val isRefreshNotLoading =
                                searchResults.loadState.refresh is LoadState.NotLoading

                            // Criteria are applied and loading finished, but nothing matched
                            if (hasSelectedCriteria && hasFilterMap && isRefreshNotLoading && isEmpty) {
                                // A search with no criteria or no filter map never reaches this
                                // message, even with zero items. That case falls through to
                                // SearchContent.
                                EmptySearchResults(
                                    message = stringResource(R.string.zb_task_no_search_results_found),
                                    isTrialBannerVisible = false,
                                    moduleFeature = null
                                )
                            } else {
                                // Search content, padded at the bottom by the scaffold's inner padding
                                val searchContentPadding = PaddingValues(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = innerPadding.calculateBottomPadding()
                                )

                                // The recent-search, repeat-search and advanced-search handlers
                                // act on the search view model. Quick actions and status changes
                                // act on the task list view model, and the quick-action handler
                                // also gets the paging items. The remaining arguments are read
                                // from uiState and dialogState on each recomposition.
                                SearchContent(
                                    paddingValues = searchContentPadding,
                                    searchResults = searchResults,
                                    onTaskItemClick = onTaskItemClick,
                                    onSearchTextClear = viewModel.taskPreferences,
                                    onSearchActionClick = RepeatSearchAction(viewModel, 1),
                                    searchText = searchText.value,
                                    isLoading = isLoading.value,
                                    onAdvancedSearchClick = ActionClickHandler(viewModel, 1),
                                    onQuickAction = SearchQuerySubmitHandler(
                                        taskListViewModel,
                                        searchResults
                                    ),
                                    onChangeSatatus = StatusFilterHandler(taskListViewModel),
                                    onTaskEditClick = onTaskEditClick,
                                    onRemoveRecentSearch = RemoveRecentSearchHandler(viewModel),

                                    onClearAllRecentSearches = ClearAllRecentSearchesAction(
                                        viewModel
                                    ),
                                    taskListViewModel = taskListViewModel,
                                    statuses = uiState.value.isTaskDeleting,
                                    taskStatus = uiState.value.statusChangingTaskId,
                                    selectedTaskStatusFilters = uiState.value.deletingTaskIds,
                                    isSelectionMode = uiState.value.deletingTaskId,
                                    filterMap = filterMap.value,
                                    isItemLoading = uiState.value.isSelectionMode,
                                    itemId = uiState.value.selectedTaskIds,
                                    isDeleteDialogOpen = dialogState.value.canDelete,
                                    selectedTaskId = dialogState.value.canEdit

                                )
                            }
                        }
                    }
                }
            }
        }

        // This is emitted after and outside the column, so the bottom sheet is composed whatever
        // branch ran above. Its sort callback also receives the keyboard controller, which may be
        // null.
        SearchBottomSheet(
            viewModel = viewModel,
            screenState = screenState.value,
            onSortClick = SheetCloseOrCustomizeAction(0, viewModel, keyboardController)
        )
    }

}
