/*
 * Zero-argument action that forwards to the search view model's clearAllRecentSearches.
 */
package com.zoho.finance.module.task.list.ui.search

class ClearAllRecentSearchesAction(

    val searchViewModel: TaskSearchViewModel

) : Function0<Unit> {



    override fun invoke() {

        searchViewModel.clearAllRecentSearches()

    }
}
