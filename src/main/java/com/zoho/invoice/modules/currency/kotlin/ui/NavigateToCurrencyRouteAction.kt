/*
 * Navigates to the currency route for a given id and code, unless the current destination is
 * already CurrencyExchangeRateListScreen.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.navigation.NavHostController

class NavigateToCurrencyRouteAction(
    private val navController: NavHostController
) : (String, String) -> Unit {

    override fun invoke(currencyId: String, currencyCode: String) {
        // Drops any query after "?". With no entry or route, the empty string never matches, so
        // navigation goes ahead.
        val currentRoute = navController.currentBackStackEntry?.destination?.route?.substringBefore("?") ?: ""

        if (!currentRoute.contains("CurrencyExchangeRateListScreen")) {
            navController.navigate(
                CurrencyRoute2(currencyId,currencyCode)
            )
        }
    }
}
