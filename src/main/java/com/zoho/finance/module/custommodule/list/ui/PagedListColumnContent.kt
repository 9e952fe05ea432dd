/*
 * Builds the LazyColumn for the paged list, filling the available height. It uses the caller's
 * list state, so the scroll position is owned outside this class. Its content is padded at the
 * bottom by the scaffold's bottom inset, and rows come from LazyListContentBuilder.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.gestures.b_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda

class PagedListColumnContent(
    val listState: LazyListState,
    val bottomPadding: Float,
    val pagingItems: LazyPagingItems<Any>,
    val keySelector: b_2,
    val selectedState: State<Boolean>,
    val viewModel: CustomModuleListViewModel,
    val navigator: NavigateActionLambda,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val modifier = Modifier.fillMaxHeight()
        // Content padding, unlike modifier padding, lets rows scroll under the bottom inset while
        // the last row can still scroll clear of it. For example, 56f becomes 56.dp.
        val contentPadding = PaddingValues(bottom = Dp(bottomPadding))
        val content = LazyListContentBuilder(pagingItems, keySelector, selectedState, viewModel, navigator)
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = contentPadding,
            content = content,
        )
    }
}
