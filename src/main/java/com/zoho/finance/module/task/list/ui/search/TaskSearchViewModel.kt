/*
 * Holds the task search screen's state in state flows and runs searches. A submitted query is
 * trimmed, stored as a recent search, turned into a query map with the current sort and passed to
 * the repo. The returned paging flow goes into pagingResultsSource, whose latest value feeds
 * pagingResults. Blanking the query resets the screen to idle.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.user.TaskList
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.model.SearchCriteria
import com.zoho.finance.module.task.list.repo.TaskListRepo
import com.zoho.finance.module.task.list.ui.list.TaskSortState
import com.zoho.finance.module.task.preferences.TaskPreferencesDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * ViewModel for the Task search screen.
 * Runs text searches through [TaskListRepo.searchTasks] with server-side paging
 * and stores submitted queries as recent searches.
 */
@HiltViewModel
class TaskSearchViewModel @Inject constructor(
    val taskListRepo: TaskListRepo,
    searchCriteriaHolder: SearchCriteriaHolder,
    val taskPreferencesDataStore: TaskPreferencesDataStore,
) : ViewModel() {

    /**
     * These mutable flows are public so SearchQueryCollector can write them directly; each paired
     * asStateFlow value is a read-only view of the same state.
     */
    val searchState: MutableStateFlow<TaskSearchResultState> =
        MutableStateFlow(TaskSearchResultState.Idle())
    val searchStateFlow: StateFlow<TaskSearchResultState> = searchState.asStateFlow()

    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val searchQueryFlow = searchQuery.asStateFlow()

    val isSearching: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSearchingFlow = isSearching.asStateFlow()

    val pagingResultsSource = MutableStateFlow<Flow<PagingData<TaskList>>>(emptyFlow())
    /**
     * flatMapLatest stops collecting the previous paging flow whenever a new one is set, and
     * cachedIn keeps the loaded pages in viewModelScope so that re-collecting them does not
     * reload.
     */
    val pagingResults = pagingResultsSource.asStateFlow()
        .flatMapLatest { it }
        .cachedIn(viewModelScope)

    val bottomSheetState = MutableStateFlow(SearchBottomSheetState())
    val pageStateFlow = bottomSheetState.asStateFlow()

    /** The advanced search's applied filters; null while none are applied. */
    val filterMap = MutableStateFlow<HashMap<String, String>?>(null)

    /**
     * Advanced search criteria held by [SearchCriteriaHolder].
     */
    val searchCriteria: StateFlow<List<@JvmSuppressWildcards SearchCriteria>> =
        searchCriteriaHolder.searchCriteria

    val sortState = MutableStateFlow(TaskSortState())
    val sortStateFlow = sortState.asStateFlow()

    val taskPreferences = taskPreferencesDataStore.preferences

    /**
     * Each ViewModel starts with an empty query, idle state, no results and cleared criteria in
     * the shared holder. It sorts by created_time with order D.
     */
    init {
        searchQuery.value = ""
        searchState.value = TaskSearchResultState.Idle()
        pagingResultsSource.value = emptyFlow()
        searchCriteriaHolder.clear()
        sortState.value = TaskSortState("created_time", "D", "")
    }

    /**
     * Submits the current query and persists it to recent searches.
     */
    fun onSearchSubmit() {
        val query = searchQuery.value.trim()
        // A query of only spaces, such as "  ", trims to empty and submits nothing, including when
        // called from onSortSelected.
        if (query.isEmpty()) return
        // This runs in a separate coroutine, so the search below does not wait for the recent
        // search to be stored.
        viewModelScope.launch {
            storeRecentSearch(query)
        }
        isSearching.value = true
        // Success is set before any results arrive, and the catch below leaves it set when the
        // search fails.
        searchState.value = TaskSearchResultState.Success()
        viewModelScope.launch {
            try {
                val searchQueryMap = buildSearchQueryMap(query)
                val searchResults = taskListRepo.searchTasks(searchQueryMap)
                pagingResultsSource.value = searchResults
            } catch (e: Exception) {
                // On failure the results become empty while isSearching stays true.
                pagingResultsSource.value = emptyFlow()
                if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                    SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
            }
        }
    }

    /**
     * Persists [query] to the recent searches.
     */
    private suspend fun storeRecentSearch(query: String) {
        taskPreferencesDataStore.addRecentSearch(query)
    }

    /** Applies the sort chosen in the sort sheet and runs the current search again with it. */
    fun onSortSelected(sortColumn: String, sortOrder: String, displayName: String) {
        sortState.value = TaskSortState(sortColumn, sortOrder, displayName)
        // The new sort is kept even when the query is blank, but the search only reruns for a
        // non-blank query.
        onSearchSubmit()
    }

    fun removeRecentSearch(query: String) {
        viewModelScope.launch { taskPreferencesDataStore.removeRecentSearch(query) }
    }

    fun clearAllRecentSearches() {
        viewModelScope.launch { taskPreferencesDataStore.clearPreferences() }
    }

    /**
     * Updates the search query. If blank, resets search state.
     */
    fun onQueryChange(query: String) {
        searchQuery.value = query
        // Blank input such as " " keeps the raw text in searchQuery but resets the search.
        // Non-blank edits only update the text and run no search until submit.
        if (searchQuery.value.trim().isEmpty()) {
            isSearching.value = false
            // This emits an empty PagingData, which clears the list shown; an emptyFlow would emit
            // no PagingData at all.
            pagingResultsSource.value = flowOf(PagingData.empty())
            searchState.value = TaskSearchResultState.Idle()
        }
    }

    companion object {
        /**
         * Builds the query map for a text search over all task statuses, sorted by the current sort state.
         */
        private fun TaskSearchViewModel.buildSearchQueryMap(query: String): HashMap<String, String> {
            // Example: query "invoice" with the initial sort gives filter_by TaskStatus.All,
            // search_text invoice, sort_column created_time, sort_order D and formatneeded true.
            return hashMapOf(
                "filter_by" to "TaskStatus.All",
                "search_text" to query,
                "sort_column" to sortState.value.sortColumn,
                "sort_order" to sortState.value.sortOrder,
                "formatneeded" to "true"
            )
        }
    }
}
