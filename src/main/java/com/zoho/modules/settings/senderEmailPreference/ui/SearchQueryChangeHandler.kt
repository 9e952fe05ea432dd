/*
 * Stores each query string passed in as the handler's searchQuery value, replacing the previous
 * one.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

class SearchQueryChangeHandler(
    private val searchHandler: UserAutoCompleteSearchHandler
) : (String) -> Unit {
    override fun invoke(it: String) {
        searchHandler.searchQuery.value = it
    }
}
