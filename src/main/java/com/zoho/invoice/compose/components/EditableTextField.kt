package com.zoho.invoice.compose.components

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/** A bare single-line text field, drawn as plain text that can be edited in place. */
@Composable
fun EditableTextField(
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit
) {
    BasicTextField(value = value, onValueChange = onValueChange, modifier = modifier, singleLine = true)
}
