package com.zoho.invoice.ui.voiceInput.components.walkthrough

/** Where the on-device model's setup stands, as the walkthrough's status row shows it. */
enum class VoiceSetupPhase {
    /** The model can be fetched; the Download button is offered. */
    Pending,

    /** The model is being fetched (or waits for Wi-Fi). */
    Downloading,

    /** The model is on the device; voice input can start. */
    Ready,
}
