/*
 * Holds the context, the dismiss and confirm actions and a currency name, which may be null, so
 * that DeleteCurrencyDialog can later be rendered through a composable invoke.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.runtime.Composable

class CurrencyDeleteDialogContent(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onConfirm: DeleteCurrencyAction,
    private val currencyName: String?
) {
    @Composable
    operator fun invoke() {
        DeleteCurrencyDialog(
            context = context,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            currencyName = currencyName
        )
    }
}
