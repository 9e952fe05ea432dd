/*
 * Wraps material3's OutlinedTextField as a full-width input for typed values. The caller owns the
 * text in value and receives every edit through onValueChange, so the shown text changes only when
 * the caller passes the new string back. The composable itself keeps no state; it only maps its
 * keyboard, placeholder, error, shape and colour parameters onto the library call.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * A full-width outlined field for a typed value (an amount, a distance, a number): [placeholder]
 * while it is empty, the keyboard of [keyboardType] with [imeAction], red when [isError].
 */
@Composable
fun AmountField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    placeholder: String = "",
    singleLine: Boolean = true,
    imeAction: ImeAction = ImeAction.Next,
    enabled: Boolean = true,
    isError: Boolean = false,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    keyboardType: KeyboardType = KeyboardType.Text,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) {
    // fillMaxWidth is added after the caller's modifier, so a width set earlier in that chain
    // still bounds the field. An empty placeholder passes null rather than an empty Text, so no
    // placeholder slot is laid out.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        textStyle = textStyle,
        placeholder = if (placeholder.isNotEmpty()) ({ Text(placeholder) }) else null,
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        singleLine = singleLine,
        shape = shape,
        colors = colors,
    )
}
