/*
 * Chooses the body of the exchange rate screen from the current screen state. An idle state shows
 * only an empty spacer that fills the box. Content and error states both show the rate list.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import uistate.ExchangeRateScreenState

/**
 * The BoxScope receiver means this can be called only inside a Box, such as the pull-to-refresh
 * box that hosts it.
 */
@Composable
fun BoxScope.CurrencyRatesSection(
    uiState: State<ExchangeRateScreenState<kotlin.Unit>>,
    contentPadding: PaddingValues,
    viewModel: CurrencyExchangeRateViewModel,
    currencyId: String,
    currencyCode: String,
    navigator: NavigateActionLambda,
    actions: CurrencyRateActions,
    exchangeRates: State<List<ExchangeRateData>>
) {
    // The state is read once into value, so the branch chosen and the isRefreshing flag below come
    // from the same snapshot.
    when (val value = uiState.value) {
        is ExchangeRateScreenState.Idle -> VerticalSpacer(
            modifier = Modifier.fillMaxSize()
        )

        is ExchangeRateScreenState.ContentState, is ExchangeRateScreenState.Error -> {
            // isRefreshing is true only for the Error state and false for ContentState. The list
            // takes the current exchangeRates.value, so a new list recomposes it.
            ExchangeRateList(
                values = contentPadding,
                list = exchangeRates.value,
                exchangeRateViewModel = viewModel,
                currencyId = currencyId,
                currencyCode = currencyCode,
                editExchangeRate = navigator,
                addManualCurrency = actions,
                isRefreshing = value is ExchangeRateScreenState.Error
            )
        }
    }
}
