/*
 * Builds the voice input screen for a VoiceInputActivity by collecting the view model's UI state
 * and forwarding the screen's callbacks to activity methods. A listening indicator tracks whether
 * the phase is Listening. Closing, by back press or by the screen's close action, never finishes
 * anything directly. It only raises a local flag that shows a discard-confirmation dialog.
 */
package com.zoho.invoice.ui.voiceInput.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.VoiceCloseWarningDialog
import com.zoho.invoice.ui.voiceInput.components.VoiceListeningIndicator
import com.zoho.invoice.ui.voiceInput.screens.VoiceInputScreen
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.zsm.R

@Composable
internal fun VoiceInputContent(activity: VoiceInputActivity) {
    val uiState by activity.viewModel.uiState.collectAsState()
    val listening = uiState.phase is VoiceInputState.Listening

    // This uses remember, not rememberSaveable, so an open dialog is lost if the activity is
    // recreated.
    val showCloseWarningDialog = remember { mutableStateOf(false) }
    val onCloseRequest = { showCloseWarningDialog.value = true }
    // This intercepts system back so it opens the warning instead of leaving the screen.
    BackHandler { onCloseRequest() }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        VoiceListeningIndicator(isListening = listening)

        // enabled is false when the activity was launched in line-items-only mode.
        VoiceInputScreen(
            viewModel = activity.viewModel,
            enabled = !activity.launchMode.isLineItemsOnly,
            onClose = onCloseRequest,
            onChangeCustomer = activity::openCustomerPicker,
            onChangeItem = activity::openItemPicker,
            onCreateCustomer = activity::createCustomer,
            onCreateItem = activity::createItem,
            onProceed = activity::handleProceed,
        )
    }

    // Dismiss and cancel both just clear the flag. Discard passes the activity and the flag holder
    // to handleCloseWarningDiscard.
    if (showCloseWarningDialog.value) {
        val title = stringResource(R.string.zf_voice_close_warning_title)
        val message = stringResource(R.string.zf_voice_close_warning_message)
        val discardText = stringResource(R.string.zf_voice_close_warning_discard)
        val cancelText = stringResource(R.string.zf_voice_cancel)
        VoiceCloseWarningDialog(
            title = title,
            message = message,
            closeWarningIcon = { VoiceCloseWarningIcon.content() },
            onDismiss = { showCloseWarningDialog.value = false },
            confirmText = discardText,
            cancelText = cancelText,
            onConfirmCommands = { handleCloseWarningDiscard(activity, showCloseWarningDialog) },
            onCancel = { showCloseWarningDialog.value = false },
        )
    }
}
