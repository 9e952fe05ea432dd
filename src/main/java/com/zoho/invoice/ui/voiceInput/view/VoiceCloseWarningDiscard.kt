package com.zoho.invoice.ui.voiceInput.view

import androidx.compose.runtime.MutableState

/** Discard in the close warning: the dialog closes, the recording stops and the screen is left without the draft. */
internal fun handleCloseWarningDiscard(activity: VoiceInputActivity, showCloseWarningDialog: MutableState<Boolean>) {
    showCloseWarningDialog.value = false
    activity.viewModel.resetSession()
    activity.finish()
}
