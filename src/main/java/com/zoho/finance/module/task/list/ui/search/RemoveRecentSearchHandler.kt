/*
 * Callback that takes a query string and forwards it to the search view model's
 * removeRecentSearch.
 */
package com.zoho.finance.module.task.list.ui.search

class RemoveRecentSearchHandler(

    val searchViewModel: TaskSearchViewModel

) : (String) -> Unit {



    override fun invoke(recentQuery: String) {

        searchViewModel.removeRecentSearch(recentQuery)

    }
}
