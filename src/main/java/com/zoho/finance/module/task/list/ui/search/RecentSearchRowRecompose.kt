/*
 * Re-runs one recent-search row by calling SearchTextField with the stored query and its click and
 * remove callbacks, using a changed mask fixed when the object was built.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RecentSearchRowRecompose(

    val recentSearchQuery: String,

    val onRecentSearchClick: (String) -> Unit,

    val onRemoveRecentSearchClick: (String) -> Unit,

    val changedBits: Int

) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // The incoming changed argument is ignored; the lambda is invoked as a (Composer, Int)
        // function with changedBits plus the lowest bit, which Compose reads as forcing the call
        // to run.
        val row: @Composable () -> Unit = {
            SearchTextField(
                recentSearchQuery = recentSearchQuery,
                onRecentSearchClick = onRecentSearchClick,
                onRemoveRecentSearchClick = onRemoveRecentSearchClick
            )
        }
        (row as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedBits or 1))

    }
}
