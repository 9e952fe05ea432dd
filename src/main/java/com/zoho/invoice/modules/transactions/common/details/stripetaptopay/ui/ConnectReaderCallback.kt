/*
 * Turns the terminal's reader connection result into view model events: ReaderConnected on
 * success, otherwise an Error event carrying the terminal's message. The connected reader object
 * itself is not kept.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import taptopay.StripeTapToPayEvent

class ConnectReaderCallback(private val activity: StripeTapToPayActivity) : ReaderCallback {
    override fun onSuccess(reader: Reader) {
        activity.viewModel.updateEvent(StripeTapToPayEvent.ReaderConnected)
    }

    override fun onFailure(e: TerminalException) {
        activity.viewModel.updateEvent(StripeTapToPayEvent.Error(e.errorMessage, false))
    }
}
