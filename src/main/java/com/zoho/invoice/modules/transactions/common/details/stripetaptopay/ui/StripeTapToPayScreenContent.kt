/*
 * Hosts the tap-to-pay screen. It observes the view model's UI state and payment events, forwards
 * each new payment event to the activity, starts reader discovery once a terminal id is known, and
 * wires the screen's buttons to activity and view model methods. A separate alert flow drives a
 * single OK dialog whose message id survives recreation.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zoho.invoice.compose.components.OneButtonDialog
import com.zoho.zsm.R

@Composable
fun StripeTapToPayScreenContent(activity: StripeTapToPayActivity) {
    val data = activity.viewModel.uiState.collectAsState()
    // Null means no alert is shown; rememberSaveable keeps a pending alert across configuration
    // changes.
    var alertMessageId by rememberSaveable { mutableStateOf<Int?>(null) }

    val paymentEvent = activity.viewModel.paymentEvent.collectAsStateWithLifecycle().value

    // Keyed on the event, so the activity is notified once per distinct event; an equal event
    // emitted again does not re-run it.
    LaunchedEffect(paymentEvent) {
        activity.onPaymentEvent(paymentEvent)
    }

    // Reader discovery starts once a terminal location is available
    LaunchedEffect(data.value.terminalLocation?.terminalId) {
        if (data.value.terminalLocation?.terminalId != null) {
            // A later change to a different non-null terminal id starts discovery again.
            activity.discoverReaders()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white)),
        contentAlignment = Alignment.TopStart
    ) {
        TapToPayScreen(
            data = activity.viewModel.uiState.collectAsStateWithLifecycle().value,
            paymentEvent = paymentEvent,
            activity.screenConfig,
            onEditClicked = activity.viewModel::onEditClicked,
            onDisconnectTerminal = activity.viewModel::disconnectTerminal,
            onConfirmClicked = activity::onConfirmClicked,
            onInfoClick = { activity.showInformationDialog(activity) },
            onRetryClicked = { activity.retryPayment() },
            onReportErrorClicked = { activity.reportError() },
            onCloseClicked = { activity.finish() }
        )
        // Pressing OK clears the id, which removes the dialog.
        alertMessageId?.let {
            OneButtonDialog(
                dialogText = stringResource(id = it),
                positiveTextButton = stringResource(id = R.string.zohoinvoice_android_common_ok),
                false,
                positiveTextButtonClicked = {
                    alertMessageId = null
                }
            )
        }
        // Collects for as long as this content stays composed; each emitted message id replaces
        // any alert still shown.
        LaunchedEffect(Unit) {
            activity.alertMessageFlow.collect { messageId ->
                alertMessageId = messageId
            }
        }
    }

}
