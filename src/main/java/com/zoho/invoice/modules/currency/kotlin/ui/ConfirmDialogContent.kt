/*
 * Holds the arguments for ExchangeRateFeedDialog and renders it when invoked in composition,
 * passing each value through unchanged. Because the values are fixed at construction, new dialog
 * state needs a new instance.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.zoho.finance.util.Version

class ConfirmDialogContent(
    private val context: Context,
    private val isVisible: Boolean,
    private val onDismiss: () -> Unit,
    private val onConfirm: ToggleExchangeRateFeedsAction,
    private val isEnabled: Boolean,
    private val orgEdition: Version,
) {
    @Composable
    operator fun invoke() {
        ExchangeRateFeedDialog(
            context = context,
            isVisible = isVisible,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            isEnabled = isEnabled,
            orgEdition = orgEdition,
        )
    }
}
