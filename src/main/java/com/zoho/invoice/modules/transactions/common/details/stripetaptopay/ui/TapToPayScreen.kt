/*
 * Draws the tap-to-pay screen as one column: a header with close and info buttons, the customer,
 * transaction number and amount from the ui state, then a block chosen by the current payment
 * event. The screen keeps no state of its own. Each button only calls one of the lambdas it was
 * given, and the caller, through StripeTapToPayViewModel, moves the event on, which recomposes the
 * lower block. The config's NFC flag changes both the idle message and whether collecting is
 * enabled.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R
import taptopay.StripeTapToPayEvent
import taptopay.StripeTapToPayUiState

/** What the tap-to-pay screen needs beside the view model's state: whether this device can take a tapped card at all. */
data class TapToPayScreenConfig(val tapToPayAvailable: Boolean)

/**
 * The transaction being collected (customer, number, amount) and where its payment stands: the reader being looked
 * for, connected (collect), the payment under way, done, or failed with the step's message (retry, report).
 */
@Composable
fun TapToPayScreen(
    data: StripeTapToPayUiState,
    paymentEvent: StripeTapToPayEvent,
    screenConfig: TapToPayScreenConfig,
    onEditClicked: () -> Unit,
    onDisconnectTerminal: () -> Unit,
    onConfirmClicked: () -> Unit,
    onInfoClick: () -> Unit,
    onRetryClicked: () -> Unit,
    onReportErrorClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    /**
     * Fills the screen with 16dp of padding. Every child, status lines and buttons included, is
     * centred and spaced 12dp apart.
     */
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Only the title carries weight(1f), so it takes the width left between the two icon
        // buttons and pushes them to the edges.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The Success state's OK button runs this same onCloseClicked.
            IconButton(onClick = onCloseClicked) { Icon(Icons.Filled.Close, contentDescription = null) }
            Text(
                text = stringResource(R.string.zb_tap_to_pay),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(onClick = onInfoClick) { Icon(Icons.Filled.Info, contentDescription = null) }
        }
        Text(text = data.customerName, style = MaterialTheme.typography.bodyLarge)
        Text(text = data.transactionNumber, style = MaterialTheme.typography.bodyMedium)
        // Plain string concatenation with nothing in between: a symbol $ and an amount whose text
        // is 25.00 show as $25.00. Any formatting must already be in the two values.
        Text(text = data.currencySymbol + data.amount, style = MaterialTheme.typography.headlineLarge)

        when (paymentEvent) {
            is StripeTapToPayEvent.Idle -> {
                // Without NFC or a terminal location no reader is looked for; with both, discovery found none.
                val message = when {
                    // Checked first, so a device without NFC gets the NFC message even when the
                    // terminal location is also missing.
                    !screenConfig.tapToPayAvailable -> R.string.zb_enable_nfc_on_device_desc
                    // A null location and a location with a null terminalId both land here.
                    data.terminalLocation?.terminalId == null -> R.string.zb_configure_tap_to_pay_desc
                    else -> R.string.zb_tap_to_pay_no_reader
                }
                StatusText(stringResource(message))
                // These are the same two conditions as the else branch above, so Retry appears
                // only beside the no-reader message.
                if (screenConfig.tapToPayAvailable && data.terminalLocation?.terminalId != null) {
                    Button(onClick = onRetryClicked) { Text(stringResource(R.string.zb_retry)) }
                }
            }
            is StripeTapToPayEvent.Loading -> {
                CircularProgressIndicator()
                StatusText(stringResource(R.string.zb_tap_to_pay_searching_reader))
            }
            is StripeTapToPayEvent.ReaderConnected -> {
                StatusText(stringResource(R.string.zb_tap_to_pay_reader_connected))
                // The button stays visible but is disabled when the config says tap to pay is
                // unavailable, even with a reader connected.
                Button(onClick = onConfirmClicked, enabled = screenConfig.tapToPayAvailable) {
                    Text(stringResource(R.string.zb_collect_payment))
                }
                TextButton(onClick = onDisconnectTerminal) { Text(stringResource(R.string.zb_tap_to_pay_disconnect_reader)) }
            }
            is StripeTapToPayEvent.Processing -> {
                CircularProgressIndicator()
                // The view model sets Processing while the server creates the payment intent; this
                // state reuses the generic loading text.
                StatusText(stringResource(R.string.zohoinvoice_android_common_loding_message))
            }
            is StripeTapToPayEvent.CollectingPayment -> {
                CircularProgressIndicator()
                StatusText(stringResource(R.string.zb_tap_to_pay_hold_card))
            }
            is StripeTapToPayEvent.Success -> {
                StatusText(stringResource(R.string.zb_tap_to_pay_success_desc))
                // OK closes the screen rather than resetting the event.
                Button(onClick = onCloseClicked) { Text(stringResource(R.string.zohoinvoice_android_common_ok)) }
            }
            is StripeTapToPayEvent.Error -> {
                StatusText(stringResource(R.string.zb_tap_to_pay_failed_desc))
                // Shows the event's own message, or a generic try-again text when it is null, as
                // after a failed createPaymentIntent.
                StatusText(paymentEvent.message ?: stringResource(R.string.zf_common_error_try_again_message))
                Button(onClick = onRetryClicked) { Text(stringResource(R.string.zb_retry)) }
                // In the view model every Error carries true except a failed reader disconnect, so
                // Edit is hidden only in that case.
                if (paymentEvent.retryPaymentIntent) {
                    TextButton(onClick = onEditClicked) { Text(stringResource(R.string.zf_core_edit)) }
                }
                TextButton(onClick = onReportErrorClicked) { Text(stringResource(R.string.zb_contact_support)) }
            }
        }
    }
}

/**
 * Every status line goes through here, so they all share centred alignment and the bodyMedium
 * style.
 */
@Composable
private fun StatusText(text: String) {
    Text(text = text, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
}
