/*
 * Renders one task row as the content of an AnimatedVisibility block. Each call draws TaskListItem
 * for the stored task, wraps the stored callbacks in handler objects, and passes the search and
 * selection flags through unchanged.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.contextmenu.provider.d_2
import androidx.compose.foundation.text.contextmenu.provider.e
import androidx.compose.material3.fu
import androidx.compose.material3.OpenTaskDetailsFromSearchAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.zoho.finance.module.task.list.ui.list.TaskListItem
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.invoice.modules.home.presentation.HomeFragmentCallbacks
import app.user.TaskList

class AdvancedSearchVisibilityContent(
    val task: TaskList,
    val onTaskEditClick: HomeFragmentCallbacks,
    val onTaskDeleteClick: SearchQuerySubmitHandler,
    val onTaskChangeStatusClick: StatusFilterHandler,
    val isLoading: Boolean,
    val searchText: String,
    val statuses: Set<String>,
    val hasSelection: Boolean,
    val selectedFilters: Set<String>,
    val searchQuery: String,
    val isSelectionMode: Boolean,
    val isAdvanced: Boolean,
    val onTaskItemClick: OpenTaskDetailsFromSearchAction,
    val taskListViewModel: TaskListViewModel
) : @Composable ((AnimatedVisibilityScope) -> Unit) {



    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The item-click and label handlers are built again on every recomposition. The edit,
        // delete and status handlers sit in remember keyed on their callback, so each is rebuilt
        // only when that callback instance changes.
        TaskListItem(
            task = task,
            onTaskItemClick = TaskItemClickHandler(onTaskItemClick, task),
            onOverDueClick = fu(taskListViewModel, 2),
            onclickLabel = SearchQueryChangeHandler(taskListViewModel),
            onTaskEditClick = remember(onTaskEditClick) { d_2(onTaskEditClick, 2) },
            onTaskDeleteClick = remember(onTaskDeleteClick) { e(onTaskDeleteClick, 3) },
            onChangeStatusClick = remember(onTaskChangeStatusClick) {
                // This forwards the task id and status unchanged to the given StatusFilterHandler.
                StatusChangeHandler(onTaskChangeStatusClick)
            },
            isLoading = isLoading,
            searchText = searchText,
            statuses = statuses,
            hasSelection = hasSelection,
            selectedFilters = selectedFilters,
            searchQuery = searchQuery,
            isSelectionMode = isSelectionMode,
            isAdvancedSearch = isAdvanced
        )
    }
}
