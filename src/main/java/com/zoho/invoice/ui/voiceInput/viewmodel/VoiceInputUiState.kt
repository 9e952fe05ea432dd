package com.zoho.invoice.ui.voiceInput.viewmodel

import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft
import com.zoho.invoice.ui.voiceInput.match.ParsedInvoiceIntent

/**
 * Single immutable snapshot exposed by the view model; defaults describe an idle, voice-first
 * session with nothing heard or parsed yet.
 */
data class VoiceInputUiState(
    val transcript: String = "",
    val isListening: Boolean = false,
    val isManualMode: Boolean = false,
    val manualText: String = "",                 // user's typed text in manual mode
    val error: String? = null,
    val recognitionAvailable: Boolean = true,
    val aiResponse: String? = null,
    val phase: VoiceInputState = VoiceInputState.Idle,  // current voice input phase
    val parsedIntent: ParsedInvoiceIntent? = null,       // last parsed intent from voice input
    val isProceeding: Boolean = false,
    val isGenerating: Boolean = false,                // the model is answering the parse prompt
    val editPriorDraft: MatchedInvoiceDraft? = null,
    val draftBeforeLastCommand: MatchedInvoiceDraft? = null,
    val commands: List<String> = emptyList(),
    val inputMode: CommandInputMode = CommandInputMode.NewFirst,
)
