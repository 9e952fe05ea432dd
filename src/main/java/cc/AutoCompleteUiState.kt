package cc

import models.AutoCompleteItem

/** The task autocomplete sheet's state: a request in progress, the results of the query and whether more pages follow. */
data class AutoCompleteUiState(
    val isLoading: Boolean = false,
    val items: List<AutoCompleteItem> = emptyList(),
    val hasMore: Boolean = false,
)
