package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.navigation.NavHostController

/**
 * Handles navigation to the exchange rate bottom sheet of a currency.
 *
 * @property navController The navigation controller.
 * @property currencyId The ID of the currency.
 * @property currencyCode The code of the currency.
 */
class NavigateToBottomSheetAction(
    private val navController: NavHostController,
    private val currencyId: String,
    private val currencyCode: String
): () -> Unit {
    override fun invoke() {
        // Leaves currentExchangeRateDate and isEdit at their defaults, so the sheet opens to add a
        // rate, not to edit one.
        navController.navigate(route = AddCurrencyExchangeRateBottomSheet(currencyId = currencyId, currencyCode = currencyCode))
    }
}
