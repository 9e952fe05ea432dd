package androidx.compose.animation.core

import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft
import com.zoho.invoice.ui.voiceInput.viewmodel.CommandInputMode
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import components.BottomSheetState2

// Several callbacks in one class: [kind] picks the branch, [target] holds the captured value.
class TypedCommandAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * Branch 4 hides a sheet, 6 starts a typed command, and the rest run the captured action.
     */
    override fun invoke(): Any? =
        when (kind) {
            4 -> {
                (target as BottomSheetState2).hide()
                Unit
            }
            6 -> {
                val viewModel = target as VoiceInputViewModel
                val uiState = viewModel.mutableUiState
                // Listening is stopped first so no late recognition result falls into the new
                // command.
                if (uiState.value.isListening) {
                    viewModel.speechManager.stopListening()
                }
                // Start a new command, keeping the matched draft so further input is added to it.
                do {
                    val current = uiState.value
                    val inputState = current.phase
                    val matched = if (inputState is VoiceInputState.DraftReady) inputState else null
                    // A draft held in the input state wins over the draft stored on the UI state.
                    val draft: MatchedInvoiceDraft? = matched?.draft ?: current.editPriorDraft
                    // Having a draft makes the next input add to it, and otherwise a first command
                    // is started.
                    val mode = if (draft != null) CommandInputMode.AddMore else CommandInputMode.NewFirst
                } while (!uiState.compareAndSet(
                        current,
                        current.copy(
                            isListening = false, isManualMode = true, manualText = "",
                            phase = VoiceInputState.Idle, editPriorDraft = draft, inputMode = mode,
                        ),
                    )
                )
                Unit
            }
            else -> {
                (target as Function0<*>).invoke()
                Unit
            }
        }
}
