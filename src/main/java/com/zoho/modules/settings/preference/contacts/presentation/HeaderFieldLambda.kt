/*
 * Captures a modifier, title, text value and two callbacks, and renders BillingAddressField with
 * them when invoked inside composition. Because the call is positional, the field order must match
 * that composable's parameters.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

class HeaderFieldLambda(
    val modifier: Modifier,
    val headerTitle: String,
    val textFieldValue: TextFieldValue,
    val onInsertPlaceHolderClick: () -> Unit,
    val onTextFieldValueChange: (TextFieldValue) -> Unit,
) {
    @Composable
    operator fun invoke() {
        BillingAddressField(
            modifier,
            headerTitle,
            textFieldValue,
            onInsertPlaceHolderClick,
            onTextFieldValueChange
        )
    }

}
