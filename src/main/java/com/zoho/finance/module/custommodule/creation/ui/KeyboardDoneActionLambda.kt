/*
 * Done-key handler for the search field: it hides the software keyboard, then sends an OnSearch
 * event.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.customfield.model.FieldSelectionEvent

class KeyboardDoneActionLambda(
    val keyboardController: SoftwareKeyboardController?,
    val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Safe call: when there is no keyboard controller, the search event is still sent.
        keyboardController?.hide()
        onFieldSelectionEvent.invoke(FieldSelectionEvent.OnSearch)
    }
}
