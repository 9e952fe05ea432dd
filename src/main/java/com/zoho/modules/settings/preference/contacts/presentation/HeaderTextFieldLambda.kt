/*
 * Captures a modifier, title, text value and two callbacks, and renders ShippingAddressField with
 * them when invoked inside composition. Because the call is positional, the field order must match
 * that composable's parameters.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

class HeaderTextFieldLambda(
    val modifier: Modifier,
    val headerTitle: String,
    val textFieldValue: TextFieldValue,
    val onInsertPlaceHolderClick: () -> Unit,
    val onTextFieldValueChange: (TextFieldValue) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ShippingAddressField(
            modifier,
            headerTitle,
            textFieldValue,
            onInsertPlaceHolderClick,
            onTextFieldValueChange
        )
    }
}
