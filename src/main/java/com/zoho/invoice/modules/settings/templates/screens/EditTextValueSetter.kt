/*
 * Text-field change callback that writes each new TextFieldValue into the shared state, so readers
 * of that state see it.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class EditTextValueSetter(private val editTextValueState: MutableState<TextFieldValue>) :
    (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        editTextValueState.value = it
    }
}
