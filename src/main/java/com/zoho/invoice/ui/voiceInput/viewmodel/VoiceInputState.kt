package com.zoho.invoice.ui.voiceInput.viewmodel

import androidx.annotation.StringRes
import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft

/** The phase of a voice input session; one at a time. */
sealed interface VoiceInputState {
    data object Idle : VoiceInputState
    data object Listening : VoiceInputState

    /** A command is being typed or said after a draft exists. */
    data object CommandInput : VoiceInputState

    /** The transcript is being turned into an invoice intent. */
    data object Extracting : VoiceInputState

    /** The intent is being matched against customers and items. */
    data object Processing : VoiceInputState

    data class DraftReady(val draft: MatchedInvoiceDraft) : VoiceInputState

    data class Error(@StringRes val message: Int) : VoiceInputState
}
