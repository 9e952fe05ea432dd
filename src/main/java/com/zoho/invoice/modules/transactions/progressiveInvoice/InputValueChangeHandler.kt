/*
 * Adapts a text-change callback to the action stream by wrapping each new string in
 * InputValueChanged.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

class InputValueChangeHandler(private val onEvent: (ProgressiveInvoiceAction) -> Unit): Function1<String, Unit> {

    override fun invoke(value: String) {
        onEvent.invoke(ProgressiveInvoiceAction.InputValueChanged(value))
    }

}
