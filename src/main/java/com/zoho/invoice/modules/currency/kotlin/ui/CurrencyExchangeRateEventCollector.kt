/*
 * Shows events from the exchange-rate screen: message events become a toast through InvoiceUtil,
 * and error events open an error dialog with the event's title resource and message text.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.FlowCollector
import events.CurrencyScreenEvent

class CurrencyExchangeRateEventCollector(
    private val context: Context) : FlowCollector<CurrencyScreenEvent> {

    override suspend fun emit(value: CurrencyScreenEvent) {
        when (value) {
            is CurrencyScreenEvent.MessageEvent -> {
                InvoiceUtil.showToast(
                    context = context,
                    message = value.message
                )
            }
            is CurrencyScreenEvent.ErrorEvent -> {
                // No button listener is passed, so the event's showRetry flag has no effect here.
                ErrorDialogHandler.showErrorWithDefaults(
                    context = context,
                    titleRes = value.messageRes,
                    errorMessage = value.message
                )
            }
        }
    }
}
