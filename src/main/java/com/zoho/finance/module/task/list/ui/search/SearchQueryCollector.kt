package com.zoho.finance.module.task.list.ui.search

import androidx.lifecycle.viewModelScope
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * Flow collector for advanced search query maps. An empty map resets the search;
 * otherwise the map is sent as is to the task list repo and its paging results are shown.
 */
class SearchQueryCollector<T>(private val model: TaskSearchViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The map is passed to the repo as it arrives, so its keys must already be in the repo's
        // query format. The cast checks only that the value is a HashMap, not its key and value
        // types.
        val queryMap = value as HashMap<String, String>
        // An empty map is the reset signal. It clears the results, the searching flag and the
        // result state together.
        if (queryMap.isEmpty()) {
            model.pagingResultsSource.value = emptyFlow()
            model.isSearching.value = false
            model.searchState.value = TaskSearchResultState.Idle()
        } else {
            model.isSearching.value = true
            // The search runs in viewModelScope, so emit returns before results arrive. On failure
            // the results become an empty flow, and the error is reported only when diagnostics
            // are permitted.
            model.viewModelScope.launch {
                try {
                    val searchResults = model.taskListRepo.searchTasks(queryMap)
                    model.pagingResultsSource.value = searchResults
                } catch (e: Exception) {
                    model.pagingResultsSource.value = emptyFlow()
                    if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                        SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
                    }
                }
            }
        }
    }
}
