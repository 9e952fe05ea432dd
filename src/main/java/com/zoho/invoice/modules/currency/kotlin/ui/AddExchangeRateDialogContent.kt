package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

/**
 * The exchange rate dialog of the currency graph: the sheet for the currency, code and rate date of
 * its route (AddCurrencyExchangeRateBottomSheet), editing when the route says so. Closing pops it.
 */
@Composable
fun AddExchangeRateDialogContent(navController: NavHostController) {
    val route = navController.currentBackStackEntry?.toRoute<AddCurrencyExchangeRateBottomSheet>() ?: return
    ExchangeRateSheetWithDate(
        navController,
        route.currencyId.orEmpty(),
        route.currencyCode.orEmpty(),
        route.currentExchangeRateDate.orEmpty(),
        { navController.popBackStack() },
        route.isEdit,
    )
}
