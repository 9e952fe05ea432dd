/*
 * Holds the input bar's text, prior commands, launch mode and callbacks so that a later
 * no-argument invoke can call InputBar with them.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.runtime.Composable
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode

internal class InputBarLambda(
    val text: String,
    val priorCommands: List<String>,
    val launchMode: VoiceInputLaunchMode?,
    val onTextChange: (String) -> Unit,
    val onCancel: () -> Unit,
    val onSend: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Every field is passed through unchanged, including a null launchMode.
        InputBar(
            text = text, priorCommands = priorCommands, launchMode = launchMode, onTextChange = onTextChange,
            onCancel = onCancel, onSend = onSend
        )
    }
}
