package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.navigation.NavHostController

/**
 * Handles navigation to the exchange rate bottom sheet in the currency module.
 *
 * @property navController The navigation controller used to manage navigation.
 */
class NavigateToExchangeRateSheet(
    private val navController: NavHostController
): (String, String) -> Unit {
    override fun invoke(currencyId: String, currencyCode: String) {
        // The route name must match the AddCurrencyExchangeRateBottomSheet class name so a
        // repeated tap does not open a second sheet.
        invokeIfRouteInactive(
            navController,
            "AddCurrencyExchangeRateBottomSheet",
            NavigateToBottomSheetAction(navController, currencyId, currencyCode)
        )
    }
}
