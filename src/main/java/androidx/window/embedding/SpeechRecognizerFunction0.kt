/*
 * Routes the selector to one of several captured actions, including a call with a fixed spinner
 * type, a static call on a saved-state handle and stopping a speech session. The captured value
 * must match the branch's cast. Side-effect branches yield Unit.
 */
package androidx.window.embedding

import androidx.compose.material3.v8_2
import androidx.lifecycle.SavedStateHandle
import com.stripe.android.analytics.SessionSavedStateHandler
import com.zoho.finance.module.task.creation.viewmodel.SpinnerType
import com.zoho.finance.module.task.transactiontasks.ui.BaseListBottomSheetFragment
import speech.DraftSession

// Runs the action chosen by [selector] on the captured value.
public class SpeechRecognizerFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.o(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            1 -> {
                with(captured as v8_2) {
                    invoke(SpinnerType.REMINDER_TYPES)
                    return@with Unit
                }
            }
            2 -> {
                SessionSavedStateHandler.a(captured as SavedStateHandle)
            }
            3 -> {
                // Stops the session in three steps. It clears the listening flag, drops every
                // pending callback and message on the handler (the null token matches all of
                // them), then stops the recognizer if one exists. As a result, no posted work runs
                // after the flag is cleared.
                with(captured as DraftSession) {
                    isListening = false
                    handler.removeCallbacksAndMessages(null)
                    speechRecognizer?.stopListening()
                    return@with Unit
                }
            }
            else -> {
                with(captured as BaseListBottomSheetFragment) {
                    invoke()
                    return@with Unit
                }
            }
        }
}
