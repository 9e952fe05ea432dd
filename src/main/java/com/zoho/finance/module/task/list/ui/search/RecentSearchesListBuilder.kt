package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.stripe.android.view.RepeatSearchAction

class RecentSearchesListBuilder(
    val recentSearchesList: State<List<String>>,
    val onRecentSearchClick: RepeatSearchAction,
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
            ).asItemContent()
        )
    }
}

/**
 * A ComposableLambda implements every composable function type (Function2 to Function21), and a checked `as` to a
 * function type takes the first of them (Function2) as its arity, so `as @Composable LazyItemScope.(Int) -> Unit`
 * threw ClassCastException once the list drew; this erased cast hands it to items() as the four-argument item content.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambda.asItemContent(): T = this as T
