/*
 * Turns the view model's one-off currency events into feedback: a MessageEvent becomes a toast,
 * and an ErrorEvent opens the shared error dialog with its code and message.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import com.zoho.invoice.handler.common.ErrorDialogHandler.showError
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.FlowCollector
import events.CurrencyScreenEvent

class ExchangeRateEventCollector(
    private val context: Context
) : FlowCollector<CurrencyScreenEvent> {
    /**
     * Each event is handled as it arrives, using the context given when this collector was
     * created.
     */
    override suspend fun emit(value: CurrencyScreenEvent) {
        when (value) {
            is CurrencyScreenEvent.MessageEvent -> {
                InvoiceUtil.showToast(context, value.message)
            }
            is CurrencyScreenEvent.ErrorEvent -> {
                showError(context, value.code, value.message)
            }
        }
    }
}
