/*
 * Save handler for a new sender. It checks the name and the email, stores each result in the
 * shared validity states that the form reads, and dispatches AddSenderEmailPreference with both
 * values only when every state is true.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import di.modules.SenderEmailViewModel
import di.modules.SenderEmailState

class SaveSenderEmailAction(val senderEmailPreferenceSharedViewModel: SenderEmailViewModel, val nameTextFieldValue: MutableState<String>, val emailTextFieldValue: MutableState<String>, val isValidTextFields: List<MutableState<Boolean>>) : Function0<Unit> {
    override fun invoke() {
        // Index 0 holds the name's validity and index 1 the email's, so the list needs at least
        // two entries.
        isValidTextFields[0].value = StringUtils.isValidText(nameTextFieldValue.value)
        isValidTextFields[1].value = InvoiceUtil.isValidEmail(emailTextFieldValue.value)
        // Nothing is sent while any field is invalid
        if (isValidTextFields.any { !it.value }) {
            return
        }
        senderEmailPreferenceSharedViewModel.dispatch(SenderEmailState.AddSenderEmailPreference(nameTextFieldValue.value, emailTextFieldValue.value))
    }
}
