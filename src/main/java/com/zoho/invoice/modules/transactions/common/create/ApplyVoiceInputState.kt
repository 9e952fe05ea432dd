/*
 * Stores a new voice-input state, then refreshes view visibility to match it.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.ui.voiceInput.VoiceInputState

internal fun BaseTransactionsFragment.applyVoiceInputState(state: VoiceInputState) {
    voiceInputConfig = state
    updateViewVisibility()
}
