/*
 * Fills a lazy list with paged task search results, then one trailing item. invoke registers a row
 * for each item the paging items report. Each row is drawn by SearchResultItems from the same
 * paging items, search text, selection flags and callbacks held in the constructor. It then
 * appends SearchListDividerItem with the advanced-search click handler.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OpenTaskDetailsFromSearchAction
import androidx.paging.compose.LazyPagingItems

import com.stripe.hcaptcha.b_2
import com.zoho.finance.core.ui.components.ActionClickHandler
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.invoice.modules.home.presentation.HomeFragmentCallbacks
import app.user.TaskList

/**
 * Holds values rather than State objects, so a new instance is needed whenever any search input or
 * flag changes.
 */
class SearchResultsListBuilder(
    val searchResults: LazyPagingItems<TaskList>,
    val searchText: String,
    val statuses: Set<String>,
    val isLoading: Boolean,
    val onTaskEditClick: HomeFragmentCallbacks,
    val onTaskDeleteClick: SearchQuerySubmitHandler,
    val onTaskChangeStatusClick: StatusFilterHandler,
    val hasSelection: Boolean,
    val selectedFilters: Set<String>,
    val searchQuery: String,
    val isSelectionMode: Boolean,
    val isAdvanced: Boolean,
    val onTaskItemClick: OpenTaskDetailsFromSearchAction,
    val taskListViewModel: TaskListViewModel,
    val onAdvancedSearchClick: ActionClickHandler
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The count is read once when invoke runs, and the key function is built by b_2 from the
        // same paging items.
        lazyListScope.items(
            count = searchResults.itemCount,
            key = b_2(searchResults, 2),
            itemContent = SearchResultItems(
                searchResults,
                searchText,
                statuses,
                isLoading,
                onTaskEditClick,
                onTaskDeleteClick,
                onTaskChangeStatusClick,
                hasSelection,
                selectedFilters,
                searchQuery,
                isSelectionMode,
                isAdvanced,
                onTaskItemClick,
                taskListViewModel
            )
        )

        // This is added after the results, so it always comes last, and it is present even when
        // itemCount is zero.
        lazyListScope.item(content = SearchListDividerItem(onAdvancedSearchClick))
    }
}
