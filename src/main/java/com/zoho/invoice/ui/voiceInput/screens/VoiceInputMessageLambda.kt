package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Composable body that shows message through ErrorStatusText.
 */
class VoiceInputMessageLambda(
    val message: String,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 forces recomposition of ErrorStatusText.
        ErrorStatusText(message, composer, updateChangedFlags(changedFlags or 1))
    }
}
