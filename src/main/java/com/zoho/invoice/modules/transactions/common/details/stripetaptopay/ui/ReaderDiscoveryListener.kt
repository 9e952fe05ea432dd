/*
 * Reacts to reader discovery by connecting the first found reader for tap-to-pay, and to a search
 * box's hide animation by hiding the box and its input.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import android.view.KeyEvent
import android.view.View

import animation.AnimationListener
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TapUseCase
import com.zoho.invoice.ui.SearchBox

// Serves both as the reader discovery listener of the tap-to-pay activity
// and as the hide-animation listener of a SearchBox.
class ReaderDiscoveryListener(private val host: KeyEvent.Callback) : DiscoveryListener,
    AnimationListener {
    override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
        // Each callback casts the host to the type it expects, so a host of the other type throws
        // a ClassCastException.
        val activity  = host as StripeTapToPayActivity
        // An empty readers list would throw here.
        val reader = readers[0]
        val readerListener = ReaderEventListener()
        val terminalId = activity.viewModel.uiState.value.terminalLocation?.terminalId
        // Without a terminal id from the loaded location, no connection is attempted and the
        // discovered reader is ignored.
        if (terminalId != null) {
            val config = ConnectionConfiguration.TapToPayConnectionConfiguration(TapUseCase.Pay(terminalId), true, readerListener)
            Terminal.getInstance().connectReader(reader, config, ConnectReaderCallback(activity))
        }
    }

    override fun onAnimationEnd() {
        val view = host as SearchBox
        view.visibility = View.GONE
        view.searchInput.visibility = View.GONE
    }

    override fun onAnimationStart() {
    }
}
