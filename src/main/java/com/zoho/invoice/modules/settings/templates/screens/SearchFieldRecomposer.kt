/*
 * Composable function object that draws TemplateNameField with the modifier, text value, change
 * callback and focus requester it holds. The text is fixed when the object is built, so showing
 * changed text needs a new instance.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchFieldRecomposer(
    private val modifier: Modifier,
    private val text: TextFieldValue,
    private val onTextChange: (TextFieldValue) -> Unit,
    private val focusRequester: FocusRequester
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TemplateNameField(modifier, text, onTextChange, focusRequester)
    }
}
