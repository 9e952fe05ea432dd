/*
 * Decides what a microphone tap does by reading the phase from the observed State, then acts
 * through the view model. The view model's speech manager is stopped, or recording is started
 * through the view model. Ui state changes are written to viewModel.mutableUiState in
 * compare-and-set loops. When the microphone permission is missing, the handler only launches the
 * permission request and does not start recording itself.
 */
package com.zoho.invoice.ui.voiceInput.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.zoho.invoice.ui.voiceInput.viewmodel.CommandInputMode
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputUiState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

class VoiceInputMicClickHandler(
    val viewModel: VoiceInputViewModel,
    val context: Context,
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    val state: State<VoiceInputUiState>,
) : () -> Unit {
    // Mic tap:
    // - Listening: stop and proceed on what was transcribed; an empty transcript returns
    //   to the prior draft if there is one, otherwise to Idle.
    // - Error: start recording again.
    // - Anything else: start recording, asking for the microphone permission first.
    override fun invoke() {
        when (state.value.phase) {
            is VoiceInputState.Listening -> {
                viewModel.speechManager.stopListening()
                val flow = viewModel.mutableUiState
                // Trimmed so that whitespace-only speech counts as empty; for example, "  " takes
                // the empty branch.
                val text = flow.value.transcript.trim()
                if (text.isEmpty()) {
                    // Read once, outside the loop, so a retry keeps using this draft even if
                    // editPriorDraft changed meanwhile; the same update then clears it.
                    val prior = flow.value.editPriorDraft
                    while (true) {
                        val current = flow.value
                        // The transcript is rebuilt from the stored commands with joinWithAnd, and
                        // input mode resets to NewFirst, so the state reflects the commands
                        // already collected rather than the empty utterance.
                        if (flow.compareAndSet(current, current.copy(
                                transcript = VoiceInputViewModel.joinWithAnd(current.commands),
                                isListening = false,
                                phase = if (prior != null) VoiceInputState.DraftReady(prior) else VoiceInputState.Idle,
                                editPriorDraft = null,
                                inputMode = CommandInputMode.NewFirst,
                            ))
                        ) break
                    }
                } else {
                    while (true) {
                        val current = flow.value
                        // The trimmed text is stored before onTranscriptFinalized runs, so the
                        // state's transcript matches the text handed on.
                        if (flow.compareAndSet(current, current.copy(transcript = text, isListening = false))) break
                    }
                    // Proceed on what was said.
                    viewModel.onTranscriptFinalized(text)
                }
            }
            is VoiceInputState.Error -> viewModel.startRecording()
            else -> {
                // Only this branch checks RECORD_AUDIO; the Error branch above restarts recording
                // without checking.
                val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                if (granted) viewModel.startRecording()
                else permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }
}
