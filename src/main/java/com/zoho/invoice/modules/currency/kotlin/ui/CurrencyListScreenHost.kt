package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.text.input.internal.NewCurrencyClickCallback
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

/**
 * Passes the navigation and click callbacks through to CurrencyListScreen. The model,
 * changedFlags, add and edit parameters are not forwarded: the list screen opens the currency form
 * itself.
 */
@Composable
internal fun CurrencyListScreenHost(
    navController: NavHostController,
    model: CurrencyListViewModel,
    addNewCurrencyClick: NewCurrencyClickCallback,
    onViewExchangeRateClick: NavigateToCurrencyRouteAction,
    onEditCurrencyClick: (String, Boolean, Boolean) -> Unit,
    onBackPress: () -> Unit,
    changedFlags: Int,
) {
    CurrencyListScreen(
        navController = navController,
        onViewExchangeRateClick = onViewExchangeRateClick,
        onBack = onBackPress
    )
}
