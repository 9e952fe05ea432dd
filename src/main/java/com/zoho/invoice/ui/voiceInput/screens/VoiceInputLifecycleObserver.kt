/*
 * Pauses speech recognition when the host stops and restarts it when the host starts again. On
 * stop it halts the speech manager, clears the listening flag and records in the shared
 * resumeOnReturn state that a resume is owed. On start it consumes that flag and, if the
 * conditions still hold, begins a fresh recording session. Each ui state change goes through a
 * compare-and-set retry loop on the view model's mutable flow, so a write made by another caller
 * between the read and the set is not overwritten.
 */
package com.zoho.invoice.ui.voiceInput.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

/**
 * Stops the live recognizer when the screen goes to the background and resumes it when the
 * user comes back, provided it was listening before, the microphone permission is granted,
 * recognition is available and manual mode is off.
 */
class VoiceInputLifecycleObserver(
    val viewModel: VoiceInputViewModel,
    val resumeOnReturn: MutableState<Boolean>,
    val context: Context,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // Only a screen that was listening sets resumeOnReturn; otherwise the next
                // ON_START does nothing.
                if (viewModel.uiState.value.isListening) {
                    resumeOnReturn.value = true
                    val flow = viewModel.mutableUiState
                    // Checked again on the mutable flow, because the flag may have changed since
                    // the read through uiState above.
                    if (flow.value.isListening) {
                        viewModel.speechManager.stopListening()
                        // Retries until compareAndSet sees the same state it copied, so only
                        // isListening changes and any other field written meanwhile is kept.
                        while (true) {
                            val current = flow.value
                            if (flow.compareAndSet(current, current.copy(isListening = false))) break
                        }
                    }
                }
            }
            Lifecycle.Event.ON_START -> {
                if (resumeOnReturn.value) {
                    // Cleared before the checks, so a resume that fails them (for example,
                    // permission revoked while away) is dropped, not retried on a later start.
                    resumeOnReturn.value = false
                    // Permission is read again because it may have changed while the screen was
                    // stopped.
                    val hasAudio = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO,
                    ) == PackageManager.PERMISSION_GRANTED
                    val state = viewModel.uiState.value
                    if (hasAudio && state.recognitionAvailable && !state.isManualMode) {
                        viewModel.speechManager.beginRecording()
                        val flow = viewModel.mutableUiState
                        // Same retry loop; a new session starts with a blank transcript and the
                        // Listening phase.
                        while (true) {
                            val current = flow.value
                            if (flow.compareAndSet(
                                    current,
                                    current.copy(
                                        isListening = true,
                                        transcript = "",
                                        phase = VoiceInputState.Listening,
                                    ),
                                )
                            ) break
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
