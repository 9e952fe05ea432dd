package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

/** What the autocomplete sheet reports to [TaskAutocompleteViewModel.onEvent]. */
sealed class AutoCompleteViewEvent {
    /** The search text changed: the results start again from the first page. */
    data class ScreenLoading(val query: String) : AutoCompleteViewEvent()

    /** The list reached its end: the next page is loaded while there is one. */
    data object ScreenError : AutoCompleteViewEvent()
}
