/*
 * Holds a text field's value, modifier, settings and change callback; invoke must run in
 * composition and forwards them unchanged to TextComponents.textField.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldUpdater(
    val value: TextFieldValue,
    val modifier: Modifier,
    val readOnly: Int,
    val placeholder: Long,
    val onValueChange: (TextFieldValue) -> Unit,
) {

    @Composable
    fun invoke() {

            // Here readOnly is an Int and placeholder a Long, both passed through without
            // conversion.
            TextComponents.textField(
                textValue = value,
                modifier = modifier,
                readOnly = readOnly,
                placeholder = placeholder,
                onValueChange = onValueChange
            )

    }
}
