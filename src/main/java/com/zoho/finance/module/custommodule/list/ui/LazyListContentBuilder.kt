/*
 * Fills a LazyColumn with one row per paging item plus one trailing item. Rows are keyed through
 * keySelector and drawn by PagedItemContent.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.gestures.b_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import app.ui.refresh.ComposableSingletons

class LazyListContentBuilder(
    val pagingItems: LazyPagingItems<Any>,
    val keySelector: b_2,
    val selectedState: State<Boolean>,
    val viewModel: CustomModuleListViewModel,
    val navigator: NavigateActionLambda,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val count = pagingItems.itemCount
        // Keys come from keySelector via ItemKeyAdapter. The lazy list needs them to be unique and
        // stable, so rows keep their state across page loads.
        val key = pagingItems.itemKey(ItemKeyAdapter(keySelector))
        val itemContent = PagedItemContent(pagingItems, selectedState, viewModel, navigator)
        p1.items(
            count = count,
            key = key,
            itemContent = itemContent,
        )
        // Added after the paged items, so it always sits at the end of the list.
        p1.item(content = ComposableSingletons.lazyLoadingItem)
    }
}
