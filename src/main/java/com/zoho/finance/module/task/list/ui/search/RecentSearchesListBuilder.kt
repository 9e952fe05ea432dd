package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.stripe.android.view.g0_2

class RecentSearchesListBuilder(
    val recentSearchesList: State<List<String>>,
    val onRecentSearchClick: g0_2,
    val onRemoveRecentSearchClick: RemoveRecentSearchHandler
) : Function1<LazyListScope, Unit> {
    /**
     * Item count and keys both read the same State, so adding or removing a search updates the
     * count and keeps rows tied to their keys.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.items(
            count = recentSearchesList.value.size,
            key = SearchSelectionHandler(recentSearchesList, 0) as (Int) -> Any,
            itemContent = composableLambdaInstance(
                862557269,
                true,
                RecentSearchItemContent(
                    recentSearchesList = recentSearchesList,
                    onRecentSearchClick = onRecentSearchClick,
                    onRemoveRecentSearchClick = onRemoveRecentSearchClick
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
