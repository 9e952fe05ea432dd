/*
 * Renders the exchange rate list screen for a navigation back stack entry. It decodes the entry's
 * ExchangeRateListRoute and wires the screen's add, edit and back callbacks to the shared
 * NavHostController.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.input.internal.CurrencyBackAction
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda

/*
 * Content of the exchange rate list destination, built from the route arguments.
 */
class CurrencyComposableRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val route: ExchangeRateListRoute = backStackEntry.toRoute<ExchangeRateListRoute>()
        CurrencyExchangeRateListScreen(
            navController = navController,
            currencyId = route.currencyId ?: "",
            currencyCode = route.currencyCode ?: "",
            addManualCurrency = NavigateToExchangeRateSheet(navController),
            editExchangeRate = NavigateActionLambda(navController, 1),
            onBackPress = CurrencyBackAction(navController, 3),
        )
    }
}
