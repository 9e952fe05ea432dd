/*
 * Serves as a keyboard action for an email field: invoke ignores the scope and hands the field's
 * text state, its validity flag and both callbacks to validateAndSubmitEmail.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class EmailDoneKeyboardAction(
    private val emailTextFieldValue: MutableState<String>,
    private val isValidEmailAddress: MutableState<Boolean>,
    private val onDoneClick: (String) -> Unit,
    private val onCloseClick: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        validateAndSubmitEmail(
            emailTextFieldValue = emailTextFieldValue,
            isValidEmailAddress = isValidEmailAddress,
            onDoneClick = onDoneClick,
            onCloseClick = onCloseClick
        )
    }
}
