/*
 * Maps each currency screen event for the currency list to feedback: a toast for a message event,
 * or an error dialog built from the event's title resource and message.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.FlowCollector
import events.CurrencyScreenEvent

class CurrencyListEventCollector(
    private val context: Context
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
                // The dialog gets only its defaults, and showRetry is ignored, unlike the
                // add-currency collector.
                ErrorDialogHandler.showErrorWithDefaults(
                    context = context,
                    titleRes = value.messageRes,
                    errorMessage = value.message
                )
            }
        }
    }
}
