/*
 * Reports the outcome of sending an error report to the terminal: success is silent, while a
 * failure surfaces as an Error event with the terminal's message.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import taptopay.StripeTapToPayEvent

class ReportErrorCallback(private val activity: StripeTapToPayActivity) : Callback {
    override fun onSuccess() {

    }

    override fun onFailure(e: TerminalException) {
        activity.viewModel.updateEvent(StripeTapToPayEvent.Error(e.errorMessage, false))

    }
}
