/*
 * Wraps a text-change callback in a named function object that passes each new TextFieldValue on
 * unchanged.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.ui.text.input.TextFieldValue

internal class TextChangeAdapter(private val onTextChange: (TextFieldValue) -> Unit) :
    (TextFieldValue) -> Unit {
    override fun invoke(newText: TextFieldValue) {
        onTextChange(newText)
    }
}
