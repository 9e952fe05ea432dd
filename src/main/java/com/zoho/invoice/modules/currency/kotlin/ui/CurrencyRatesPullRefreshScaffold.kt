/*
 * Pulling down runs a CurrencyRetryAction, which reloads the exchange rates for currencyId through
 * the view model. The isRefreshing state drives both the box and its custom indicator. The box's
 * content is CurrencyRatesSection, which picks what to show from uiState and lists the rates held
 * in exchangeRates.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import uistate.ExchangeRateScreenState

/**
 * Scaffold content of the exchange rate screen: a pull-to-refresh box that takes the
 * scaffold's start, top and end padding, leaving the bottom to the list itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrencyRatesPullRefreshScaffold(
    innerPadding: PaddingValues,
    isRefreshing: State<Boolean>,
    viewModel: CurrencyExchangeRateViewModel,
    currencyId: String,
    uiState: State<ExchangeRateScreenState<kotlin.Unit>>,
    orgCurrencyCode: String,
    navigator: NavigateActionLambda,
    actions: CurrencyRateActions,
    exchangeRates: State<List<ExchangeRateData>>
) {
    // This one remembered state is given to both the box and the indicator, so the indicator
    // follows the same pull distance and refresh progress that the box tracks.
    val pullToRefreshState = rememberPullToRefreshState()
    // Start and end padding depend on layout direction: in a right-to-left layout, start resolves
    // to the right edge and end to the left.
    val layoutDirection = LocalLayoutDirection.current
    // isRefreshing is read here during composition, so each change to the state recomposes the box
    // and shows or hides its spinner.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = CurrencyRetryAction(viewModel, currencyId),
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = innerPadding.calculateStartPadding(layoutDirection),
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(layoutDirection)
            ),
        state = pullToRefreshState,
        indicator = {
            ExchangeRatePullToRefreshIndicator(
                pullToRefreshState = pullToRefreshState,
                isRefreshing = isRefreshing
            )
        }
    ) {
        // The section gets the whole innerPadding as its content padding, while the box's modifier
        // has already applied only the start, top and end parts.
        CurrencyRatesSection(
            uiState = uiState,
            contentPadding = innerPadding,
            viewModel = viewModel,
            currencyId = currencyId,
            currencyCode = orgCurrencyCode,
            navigator = navigator,
            actions = actions,
            exchangeRates = exchangeRates
        )
    }
}
