/*
 * Thin wrapper that passes a creation view model and the organisation currency code to the bottom
 * sheet content. It forwards every argument by position, in the order it receives them.
 */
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
    // The content takes a non-null id, so a missing currencyId is passed as empty.
    AddCurrencyExchangeRateBottomSheetContent(
        navController,
        exchangeRateCreationViewModel,
        currencyId.orEmpty(),
        currencyCode,
        onCloseBottomSheet,
        isNew,
        orgCurrencyCode
    )
}
