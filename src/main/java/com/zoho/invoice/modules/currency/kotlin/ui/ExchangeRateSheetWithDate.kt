/*
 * Thin wrapper that opens the add exchange rate bottom sheet for a currency and a current rate
 * date.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun ExchangeRateSheetWithDate(
    navController: NavHostController,
    currencyId: String,
    currencyCode: String,
    currentExchangeRateDate: String,
    onCloseBottomSheet: () -> kotlin.Unit,
    isNew: Boolean
) {
    // The arguments are passed by position, with isNew placed before onCloseBottomSheet.
    AddCurrencyExchangeRateBottomSheet(
        navController,
        currencyId,
        currencyCode,
        currentExchangeRateDate,
        isNew,
        onCloseBottomSheet
    )
}
