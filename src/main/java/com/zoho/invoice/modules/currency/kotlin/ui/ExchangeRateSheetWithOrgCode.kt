package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel

@Composable
fun ExchangeRateSheetWithOrgCode(
    navController: NavHostController,
    exchangeRateCreationViewModel: ExchangeRateCreationViewModel,
    currencyId: String?,
    currencyCode: String,
    onCloseBottomSheet: () -> kotlin.Unit,
    isNew: Boolean,
    orgCurrencyCode: String
) {
    // Passes currencyId through as nullable; the content decides what a null id means.
    AddCurrencyExchangeRateBottomSheetContent(
        navController,
        exchangeRateCreationViewModel,
        currencyId,
        currencyCode,
        onCloseBottomSheet,
        isNew,
        orgCurrencyCode
    )
}
