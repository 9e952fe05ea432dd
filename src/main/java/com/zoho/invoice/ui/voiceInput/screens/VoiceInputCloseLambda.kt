package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteAction

/**
 * Composable body that draws CloseBar with the given close action.
 */
class VoiceInputCloseLambda(
    val onClose: AutoCompleteAction,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 marks the call as changed so CloseBar recomposes.
        CloseBar(onClose, composer, updateChangedFlags(changedFlags or 1))
    }
}
