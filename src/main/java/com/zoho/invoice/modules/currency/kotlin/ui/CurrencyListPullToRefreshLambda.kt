/*
 * Wraps the currency list in a Material 3 pull-to-refresh container: the stored refresh flag
 * drives the indicator, and the body is delegated to CurrencyListRefreshContent with the same
 * values. invoke takes the scaffold's inner padding, applies its start, top and end sides to the
 * container, and passes the whole padding to the content.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.k_2
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import uistate.ExchangeRateScreenState

class CurrencyListPullToRefreshLambda(
    val isRefreshing: State<Boolean>,
    val viewModel: CurrencyListViewModel,
    val showCautionNote: Boolean,
    val callbacks: NavigateToCurrencyRouteAction,
    val listState: androidx.compose.material.j1_2,
    val isFiltered: Boolean,
    val version: Version,
    val context: Context,
    val uiState: State<ExchangeRateScreenState<Unit>>,
    val isLoadingMore: State<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The pull state is remembered across recompositions and handed to both the container and
        // the indicator, so the two share the same drag progress.
        val state = rememberPullToRefreshState()
        // Needed to turn start and end padding into left or right; in a right-to-left layout the
        // start side is the right edge.
        val layoutDirection = LocalLayoutDirection.current
        // Reading isRefreshing.value here makes this call recompose when the flag changes, while
        // the indicator receives the State object itself. The container's bottom padding is fixed
        // at zero, and the full padding goes to the content.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = k_2(viewModel, 2),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = innerPadding.calculateStartPadding(layoutDirection),
                        top = innerPadding.calculateTopPadding(),
                        end = innerPadding.calculateEndPadding(layoutDirection),
                        bottom = 0.dp,
                    ),
            state = state,
            indicator = { PullToRefreshIndicatorContent(state, isRefreshing)(this) },
            content = {
                CurrencyListRefreshContent(
                    showCautionNote = showCautionNote,
                    contentPadding = innerPadding,
                    callbacks = callbacks,
                    viewModel = viewModel,
                    listState = listState,
                    isFiltered = isFiltered,
                    version = version,
                    context = context,
                    uiState = uiState,
                    isLoadingMore = isLoadingMore,
                )(this)
            },
        )
    }
}
