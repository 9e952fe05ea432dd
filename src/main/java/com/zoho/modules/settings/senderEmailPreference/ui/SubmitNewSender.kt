package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import com.finance.attachments.ui.AttachmentsClickHandler
import di.modules.SenderEmailViewModel

/**
 * Leaves the add-sender form at most once per isOnScreenDismissCalled state: the shared view
 * model's state and result are reset, then onDismiss runs.
 */
fun submitNewSender(
    isOnScreenDismissCalled: MutableState<Boolean>,
    sharedViewModel: SenderEmailViewModel,
    onDismiss: () -> Unit,
) {
    if (!isOnScreenDismissCalled.value) {
        isOnScreenDismissCalled.value = true
        AttachmentsClickHandler(1, sharedViewModel, onDismiss)()
    }
}
