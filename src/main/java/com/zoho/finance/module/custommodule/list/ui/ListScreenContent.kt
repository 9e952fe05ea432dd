/*
 * Draws the list screen body inside the given scaffold padding. It picks one of three states from
 * the paging load state: a loading view, the caller's empty content, or a pull-to-refresh list.
 * Top, start and end padding go on the outer column, while bottom padding is passed down so it
 * lands inside the list. Refresh errors are reported with a toast instead of replacing the list.
 */
package com.zoho.finance.module.custommodule.list.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.contextmenu.modifier.d_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.core.ui.components.LoadingView
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.zsm.R
import app.ui.refresh.PullToRefreshScreen

class ListScreenContent(
    val modifier: Modifier.Companion,
    val pagingItems: LazyPagingItems<Any>,
    val listState: LazyListState,
    val contextMenuModifier: d_2,
    val emptyContent: ComposableLambda,
    val keySelector: b_2,
    val selectedState: State<Boolean>,
    val viewModel: CustomModuleListViewModel,
    val navigator: NavigateActionLambda,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        p1: PaddingValues,
        p2: Composer,
        p3: Int,
    ) {
        // The caller's modifier is chained last, after padding, size and the surface background.
        Column(
            modifier =
                Modifier
                    .padding(
                        start = p1.calculateStartPadding(LocalLayoutDirection.current),
                        top = p1.calculateTopPadding(),
                        end = p1.calculateEndPadding(LocalLayoutDirection.current),
                    )
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
                    .then(modifier),
            verticalArrangement = Arrangement.Top,
        ) {
            val context = LocalContext.current
            // Only a first load with nothing to show gets the full loading view. A refresh while
            // rows already exist falls through to the last branch.
            if (pagingItems.loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0) {
                // Bottom padding is applied here because this branch does not use the list's
                // content padding.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .padding(bottom = p1.calculateBottomPadding()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    LoadingView(color = colorResource(R.color.zf_core_white))
                }
            } else if (pagingItems.itemCount == 0 && pagingItems.loadState.refresh !is LoadState.Error) {
                emptyContent.invoke(p2, 0)
            } else {
                // Example: a refresh that is Loading with 5 items already loaded gives
                // isRefreshing true, so the pull-to-refresh indicator shows over the existing
                // rows.
                var isRefreshing = pagingItems.loadState.refresh is LoadState.Loading
                // Passed as a raw dp number and turned back into Dp by PagedListColumnContent.
                val bottomPadding = p1.calculateBottomPadding().value
                val content = PagedListColumnContent(listState, bottomPadding, pagingItems, keySelector, selectedState, viewModel, navigator)
                PullToRefreshScreen.pullToRefreshContent(isRefreshing, contextMenuModifier, content)
                val localizedMessage =
                    (pagingItems.loadState.refresh as? androidx.paging.LoadState.Error)?.error
                        ?.localizedMessage
                // Keyed on the message, so the toast shows once per distinct error and not on
                // every recomposition. A null message shows nothing.
                LaunchedEffect(localizedMessage) {
                    // Shows the refresh error, if any
                    localizedMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }
}
