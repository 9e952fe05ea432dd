package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.runtime.MutableState

import app.navigation2.BackPressAction

// Shared function object; switchIndex selects which body runs.
class TextFieldDiscardCallback(
    val switchIndex: Int,
    val host: Any?,
    val secondary: Any?
) :
    () -> Any? {
    /**
     * The host and secondary types depend on switchIndex; a mismatch throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (switchIndex) {
            0 -> TransformedTextFieldState.b(this.host as TransformedTextFieldState, this.secondary as OutputTransformation?)
            else -> {
                val onNavigateBack = this.host as BackPressAction
                val showDiscardDialogState = this.secondary as MutableState<Boolean>
                // The dialog is hidden before navigating back, so it cannot stay visible if back
                // navigation leaves the screen.
                showDiscardDialogState.value = false
                onNavigateBack.invoke()
                Unit
            }
        }
    }
}
