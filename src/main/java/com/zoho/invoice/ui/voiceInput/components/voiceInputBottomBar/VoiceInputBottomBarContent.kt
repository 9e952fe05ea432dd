/*
 * Provides the voice input bottom bar as a thin wrapper that forwards every argument unchanged to
 * BottomBarContent.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.zoho.invoice.ui.voiceInput.screens.VoiceInputMicClickHandler
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState

/**
 * rmsLevel is passed on as a State and never read here, so changes to its value do not make this
 * wrapper recompose.
 */
@Composable
internal fun VoiceInputBottomBar(
    phase: VoiceInputState,
    rmsLevel: State<Float>,
    isRecording: Boolean,
    hasText: Boolean,
    onMicClick: VoiceInputMicClickHandler,
    onKeyboardClick: () -> Unit,
    onProceed: () -> Unit,
) {
    BottomBarContent(
        phase = phase,
        rmsLevel = rmsLevel,
        isRecording = isRecording,
        hasText = hasText,
        onMicClick = onMicClick,
        onKeyboardClick = onKeyboardClick,
        onProceed = onProceed
    )
}
