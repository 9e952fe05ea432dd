/*
 * Renders ExchangeRateItemMenu for one manual exchange rate through a composable invoke.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

class ExchangeRateDialogContent(
    private val isEditing: Boolean,
    private val onDismissRequest: () -> Unit,
    private val viewModel: CurrencyExchangeRateViewModel,
    private val currencyId: String,
    private val manualExchangeRate: ExchangeRateData,
    private val editExchangeRate: (Any, Any) -> Unit
) {
    @Composable
    operator fun invoke() {
        // isEditing is passed as expanded and the dismiss request as onDismiss, so the caller's
        // state decides when the menu opens and closes; editExchangeRate becomes the two-argument
        // onEdit callback.
        ExchangeRateItemMenu(
            expanded = isEditing,
            onDismiss = onDismissRequest,
            viewModel = viewModel,
            currencyId = currencyId,
            exchangeRateData = manualExchangeRate,
            onEdit = editExchangeRate
        )
    }
}
