/*
 * A no-argument callback that navigates to the add exchange rate bottom sheet for the captured
 * currency and date, always passing true.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.navigation.NavHostController

class NavigateToExchangeRateAction(
    private val navController: NavHostController,
    private val currencyId: String,
    private val currencyCode: String,
    private val currentExchangeRateDate: String,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(AddCurrencyExchangeRateBottomSheet(currencyId, currencyCode, currentExchangeRateDate, true))
    }
}
