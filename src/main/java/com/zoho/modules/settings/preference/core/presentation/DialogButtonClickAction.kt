package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.runtime.MutableState
import kotlinx.serialization.internal.ObjectSerializer

internal class DialogButtonClickAction(
    private val caseIndex: Int,
    private val payload: Any?,
    private val state: Any?
) : () -> Any? {
    // Case 0 runs the button action and closes the dialog; any other case delegates to ObjectSerializer.
    override fun invoke(): Any? {
        // Case 0 expects payload to be a () -> Unit and state a MutableState<Boolean>; other
        // shapes fail with ClassCastException.
        return when(caseIndex) {
            0 -> {
                (payload as () -> Unit).invoke();
                (state as MutableState<Boolean>).value = false
                Unit
            }
            else -> ObjectSerializer.b(payload as String, state as ObjectSerializer<*>)
        }
    }
}
