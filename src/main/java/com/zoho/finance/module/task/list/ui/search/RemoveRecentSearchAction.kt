/*
 * Holds one recent query and a remove callback; invoking it passes that stored query to the
 * callback.
 */
package com.zoho.finance.module.task.list.ui.search

class RemoveRecentSearchAction(

    val recentSearchQuery: String,

    val onRemoveRecentSearchClick: (String) -> Unit

) : Function0<Unit> {



    override fun invoke() {

        onRemoveRecentSearchClick(recentSearchQuery)
    }
}
