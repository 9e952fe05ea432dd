/*
 * Holds the search query and page number as state flows and turns each settled (query, page) pair
 * into a fetch from AutoCompleteAPIService for the module value, exposing the fetched state as
 * uiState. A new query resets the page to 1, and a load-more request raises the page only while
 * the current state reports more results.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.AutoCompleteUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

abstract class TaskAutocompleteViewModel(val autoCompleteAPIService: AutoCompleteAPIService) : ViewModel() {
    val module: String = "contact"
    val searchQuery = MutableStateFlow("")
    val debouncedQuery: StateFlow<String> = searchQuery.asStateFlow()
    val page = MutableStateFlow(1)
    var defaultUiState = AutoCompleteUiState()

    val events = Channel<AutoCompleteEvent>(Channel.RENDEZVOUS)
    val eventFlow: Flow<AutoCompleteEvent> = events.receiveAsFlow()

    /**
     * A pair must stay unchanged for 300 ms before fetching, and repeated pairs are dropped.
     * flatMapLatest cancels a running fetch when a newer pair arrives. WhileSubscribed(5000) stops
     * the pipeline 5 s after the last collector leaves.
     */
    val uiState: StateFlow<AutoCompleteUiState> = combine(
        debouncedQuery,
        page
    ) { query, pageNum ->
        query to pageNum
    }
        .debounce(300L)
        .distinctUntilChanged()
        .flatMapLatest { (query, pageNum) ->
            autoCompleteAPIService.fetchAutoCompleteResults(module, query, pageNum)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), defaultUiState)

    fun onEvent(event: AutoCompleteViewEvent) {
        when (event) {
            is AutoCompleteViewEvent.ScreenLoading -> {
                // Setting both values can make combine emit a brief (newQuery, oldPage) pair. The
                // 300 ms debounce lets only the settled (newQuery, 1) through.
                searchQuery.value = event.query
                page.value = 1
            }
            is AutoCompleteViewEvent.ScreenError -> {
                // The page never rises past the last page, however often the list asks to load
                // more.
                if (uiState.value.hasMore) {
                    page.value += 1
                }
            }
        }
    }
}
