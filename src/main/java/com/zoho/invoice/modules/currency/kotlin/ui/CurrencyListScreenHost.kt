package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.text.input.internal.m
import androidx.compose.material.j1_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

/**
 * Passes the navigation and click callbacks through to CurrencyListScreen. The model and
 * changedFlags parameters are not forwarded.
 */
@Composable
internal fun CurrencyListScreenHost(
    navController: NavHostController,
    model: CurrencyListViewModel,
    addNewCurrencyClick: m,
    onViewExchangeRateClick: NavigateToCurrencyRouteAction,
    onEditCurrencyClick: j1_2,
    onBackPress: () -> Unit,
    changedFlags: Int,
) {
    CurrencyListScreen(
        navHostController = navController,
        addNewCurrencyClick = addNewCurrencyClick,
        onViewExchangeRateClick = onViewExchangeRateClick,
        onEditCurrencyClick = onEditCurrencyClick,
        onBackPress = onBackPress

    )
}
