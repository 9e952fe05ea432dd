/*
 * Holds one recent query and a click callback; invoking it passes that stored query to the
 * callback.
 */
package com.zoho.finance.module.task.list.ui.search

class RecentSearchClickAction(

    val recentSearchQuery: String,

    val onRecentSearchClick: (String) -> Unit

) : Function0<Unit> {



    override fun invoke() {

        onRecentSearchClick(recentSearchQuery)
    }
}
