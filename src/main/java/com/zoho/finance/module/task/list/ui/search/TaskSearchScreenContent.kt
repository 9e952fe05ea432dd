/*
 * Holds every argument of the task search screen and, when invoked, calls SearchContent with them
 * under the given composer. Values stored with star projections are cast back to their element
 * types at the call. These casts are unchecked, so a wrong element type shows up only when an
 * element is used. The Int passed to invoke is ignored, and the stored flag words are used
 * instead.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OpenTaskDetailsFromSearchAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.paging.compose.LazyPagingItems
import app.user.TaskList
import com.stripe.android.view.RepeatSearchAction
import com.zoho.finance.core.ui.components.ActionClickHandler
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.invoice.modules.home.presentation.HomeFragmentCallbacks
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.functions.Function2
import java.util.HashMap

/**
 * changedFlags, changedFlags1 and changedFlags2 are the three flag words for SearchContent's many
 * parameters, and each is stored unchanged until invoke.
 */
class TaskSearchScreenContent(
    val contentPadding: PaddingValues,
    val searchResults: LazyPagingItems<*>,
    val onTaskItemClick: OpenTaskDetailsFromSearchAction,
    val recentSearches: Flow<*>,
    val onRecentSearchClick: RepeatSearchAction,
    val searchQuery: String,
    val showRecentSearches: Boolean,
    val onAdvancedSearchClick: ActionClickHandler,
    val onTaskDeleteClick: SearchQuerySubmitHandler,
    val onTaskChangeStatusClick: StatusFilterHandler,
    val onTaskEditClick: HomeFragmentCallbacks,
    val onRemoveRecentSearchClick: RemoveRecentSearchHandler,
    val onClearAllRecentSearchClick: ClearAllRecentSearchesAction,
    val isLoading: Boolean,
    val sortOrder: String,
    val selectedStatuses: Set<*>,
    val sortBy: String,
    val filterValues: HashMap<*, *>,
    val taskListViewModel: TaskListViewModel,
    val showEmptyState: Boolean,
    val selectedTypes: Set<String>,
    val isRefreshing: Boolean,
    val hasFilters: Boolean,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // Only the first flag word gets its lowest bit set, so 4 becomes 5; this code passes the
        // other two to updateChangedFlags without changing them.
        val changed = updateChangedFlags(changedFlags or 1)
        val changed1 = updateChangedFlags(changedFlags1)
        val changed2 = updateChangedFlags(changedFlags2)

        // Arguments are positional, and searchQuery, sortOrder and sortBy are all Strings, so
        // their order here must match SearchContent's parameters; type checking cannot catch a
        // swap among them.
        val content: @Composable () -> Unit = { SearchContent(
            contentPadding,
            searchResults as LazyPagingItems<TaskList>,
            onTaskItemClick,
            recentSearches as Flow<List<String>>,
            onRecentSearchClick,
            searchQuery,
            showRecentSearches,
            onAdvancedSearchClick,
            onTaskDeleteClick,
            onTaskChangeStatusClick,
            onTaskEditClick,
            onRemoveRecentSearchClick,
            onClearAllRecentSearchClick,
            isLoading,
            sortOrder,
            selectedStatuses as Set<String>,
            sortBy,
            filterValues as HashMap<String, String>,
            taskListViewModel,
            showEmptyState,
            selectedTypes,
            isRefreshing,
            hasFilters
        ) }
        // The lambda takes one flag word; SearchContent's own call makes the other two again.
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
