/*
 * Groups the form text fields under one object. InputTextField forwards to material3's
 * OutlinedTextField, keeping the text in the caller's value and sending each edit back through
 * onValueChange. Unlike AmountField, it sets only the IME action on the keyboard, so the keyboard
 * type stays the library's default.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction

/** Form text fields of the Compose screens. */
object AmountTextKt {

    /** An outlined single field; [suffix] (when not empty) is drawn after the value. */
    @Composable
    fun InputTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        suffix: String = "",
        suffixTextStyle: TextStyle = TextStyle.Default,
        isError: Boolean = false,
        trailingIcon: (@Composable () -> Unit)? = null,
        imeAction: ImeAction = ImeAction.Next,
        isEnabled: Boolean = true,
        singleLine: Boolean = true,
        colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    ) {
        // An empty suffix becomes null instead of an empty Text, so no suffix slot is reserved.
        // The field always fills the width left by the caller's modifier, and isEnabled maps to
        // the library's enabled flag.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            enabled = isEnabled,
            isError = isError,
            trailingIcon = trailingIcon,
            suffix = if (suffix.isEmpty()) null else ({ Text(text = suffix, style = suffixTextStyle) }),
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            singleLine = singleLine,
            colors = colors,
        )
    }
}
