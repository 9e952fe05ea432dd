package androidx.compose.foundation.text.input.internal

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
     * (Index 0 called a text-field lambda private to Compose, which the app never builds; it is
     * left out.)
     */
    override fun invoke(): Any? {
        return when (switchIndex) {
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
