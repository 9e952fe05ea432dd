/*
 * Packages a navigation controller, a currency id and code, and the add, edit and back callbacks
 * so that invoking the object as a composable renders CurrencyExchangeRateListScreen.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.text.input.internal.CurrencyBackAction
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

class CurrencyExchangeRateScreenLambda(
    val navController: NavHostController,
    viewModel: CurrencyExchangeRateViewModel,
    val currencyId: String,
    val currencyCode: String,
    val addManualCurrency: NavigateToExchangeRateSheet,
    val editExchangeRate: NavigateActionLambda,
    val onBackPress: CurrencyBackAction,
) {
    /**
     * Stored values are forwarded by name as given; nothing is derived or checked here, so an
     * empty currencyId or currencyCode reaches the list screen unchanged.
     */
    @Composable
    operator fun invoke() {
        CurrencyExchangeRateListScreen(
            navController = navController,
            currencyId = currencyId,
            currencyCode = currencyCode,
            addManualCurrency = addManualCurrency,
            editExchangeRate = editExchangeRate,
            onBackPress = onBackPress,
        )
    }
}
