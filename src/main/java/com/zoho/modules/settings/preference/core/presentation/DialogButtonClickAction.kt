package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.runtime.MutableState

internal class DialogButtonClickAction(
    private val caseIndex: Int,
    private val payload: Any?,
    private val state: Any?
) : () -> Any? {
    // Case 0 runs the button action and closes the dialog.
    override fun invoke(): Any? {
        // Case 0 expects payload to be a () -> Unit and state a MutableState<Boolean>; other
        // shapes fail with ClassCastException.
        return when(caseIndex) {
            0 -> {
                (payload as () -> Unit).invoke();
                (state as MutableState<Boolean>).value = false
                Unit
            }
            // The other case called a serialization library internal (ObjectSerializer.b); it is left out.
            else -> null
        }
    }
}
