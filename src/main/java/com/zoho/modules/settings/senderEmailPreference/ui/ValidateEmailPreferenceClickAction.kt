/*
 * Close handler for the add-sender form, sharing its text and dialog state with the screen through
 * MutableState holders.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import di.modules.SenderEmailViewModel

class ValidateEmailPreferenceClickAction(
    private val nameTextFieldValue: MutableState<String>,
    private val emailTextFieldValue: MutableState<String>,
    private val warningDialogShown: MutableState<Boolean>,
    private val isOnScreenDismissCalled: MutableState<Boolean>,
    private val sharedViewModel: SenderEmailViewModel,
    private val onDismiss: () -> Unit
) : () -> Unit {

    // Dismisses right away when nothing was typed, otherwise asks for confirmation first.
    override fun invoke() {
        // Both fields must be empty to skip the warning; a single typed character in either, such
        // as name "A" with an empty e-mail, sets warningDialogShown instead.
        if (nameTextFieldValue.value.isEmpty() && emailTextFieldValue.value.isEmpty()) {
            submitNewSender(isOnScreenDismissCalled, sharedViewModel, onDismiss)
        } else {
            warningDialogShown.value = true
        }
    }
}
