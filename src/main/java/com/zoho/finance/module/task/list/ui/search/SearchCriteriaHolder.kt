package com.zoho.finance.module.task.list.ui.search

import com.zoho.finance.core.model.SearchCriteria
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The advanced search criteria of the task screens, one copy for the app, so the list, the search
 * screen and the search paging source see the same criteria.
 */
@Singleton
class SearchCriteriaHolder @Inject constructor() {
    private val criteria = MutableStateFlow<List<SearchCriteria>>(emptyList())

    val searchCriteria: StateFlow<List<SearchCriteria>> = criteria.asStateFlow()

    fun clear() {
        criteria.value = emptyList()
    }
}
