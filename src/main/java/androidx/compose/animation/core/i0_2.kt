package androidx.compose.animation.core

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.foundation.text.selection.OffsetProvider
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft
import com.zoho.invoice.ui.voiceInput.viewmodel.CommandInputMode
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputUiState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import components.BottomSheetState2

// Several callbacks in one class: [a] picks the branch, [b] holds the captured value.
class i0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    /**
     * Branches 0 to 3 forward the captured value, and the rest run app actions.
     */
    override fun invoke(): Any? =
        when (a) {
            0 -> Transition.d(b as Transition<*>?)
            1 -> CommonContextMenuAreaKt.h(b as ContextMenuState?)
            2 -> AndroidSelectionHandles_androidKt.i(b as OffsetProvider?)
            3 -> GooglePayPaymentMethodLauncherActivity.b0(b as GooglePayPaymentMethodLauncherActivity?)
            4 -> {
                (b as BottomSheetState2).hide()
                Unit
            }
            5 -> {
                val fragment = b as AddOrEditAddressFragment
                // The entity id and type are read from the fragment at call time, not when the
                // callback was built.
                fragment.viewModel.saveAddress(fragment.entityId, fragment.entityType)
                Unit
            }
            6 -> {
                val viewModel = b as VoiceInputViewModel
                val uiState = viewModel.uiState
                // Listening is stopped first so no late recognition result falls into the new
                // command.
                if (uiState.value.isListening) {
                    viewModel.speechRecognizer.stopListening()
                }
                // Start a new command, keeping the matched draft so further input is added to it.
                do {
                    val current = uiState.value
                    val inputState = current.inputState
                    val matched = if (inputState is VoiceInputState.DraftMatched) inputState else null
                    // A draft held in the input state wins over the draft stored on the UI state.
                    val draft: MatchedInvoiceDraft? = matched?.draft ?: current.matchedDraft
                    // Having a draft makes the next input add to it, and otherwise a first command
                    // is started.
                    val mode = if (draft != null) CommandInputMode.AddMore else CommandInputMode.NewFirst
                } while (!uiState.compareAndSet(
                        current,
                        VoiceInputUiState.copyWith(
                            current, null, false, true, "", null, false,
                            VoiceInputState.Ready, null, false, draft, null, null, mode, 7025,
                        ),
                    )
                )
                Unit
            }
            else -> {
                (b as Function0<*>).invoke()
                Unit
            }
        }
}
