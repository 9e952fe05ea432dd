/*
 * Turns each currency screen event into feedback on screen: a message event becomes a toast, and
 * an error event opens an error dialog titled by the event's resource.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.FlowCollector
import events.CurrencyScreenEvent

class AddCurrencyEventCollector(
    private val context: Context,
    private val onDismiss: () -> Unit
) : FlowCollector<CurrencyScreenEvent> {

    override suspend fun emit(value: CurrencyScreenEvent) {
        when (value) {
            is CurrencyScreenEvent.MessageEvent -> {
                InvoiceUtil.showToast(
                    context = context,
                    message = value.message
                )
            }
            is CurrencyScreenEvent.ErrorEvent -> {
                // Only a retry-flagged error gets onDismiss as the positive button listener;
                // otherwise the listener is null, so the button just uses the handler's default.
                ErrorDialogHandler.showErrorWithDefaults(
                    context = context,
                    titleRes = value.messageRes,
                    errorMessage = value.message,
                    positiveButtonListener = if (value.showRetry) onDismiss else null
                )
            }
        }
    }
}
