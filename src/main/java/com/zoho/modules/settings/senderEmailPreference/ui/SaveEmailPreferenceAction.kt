/*
 * Save handler for the edit sheet: the typed name is checked with StringUtils.isValidText, and the
 * result is written to isValidTextFieldValue for the UI to read.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import di.modules.SenderEmailState.EditSenderEmailPreference
import di.modules.SenderEmailViewModel
import com.zoho.invoice.util.StringUtils

class SaveEmailPreferenceAction(
    private val nameTextFieldValue: MutableState<String>,
    private val isValidTextFieldValue: MutableState<Boolean>,
    private val sharedViewModel: SenderEmailViewModel,
    private val editData: EditSenderEmailPreferenceBottomSheet
) : () -> Unit {
    override fun invoke() {
        if (StringUtils.isValidText(nameTextFieldValue.value)) {
            isValidTextFieldValue.value = true
            // An edit is dispatched only on success; a null ID or e-mail in editData becomes an
            // empty string, so the action is still built from incomplete sheet data.
            sharedViewModel.dispatch(
                action = EditSenderEmailPreference(
                    orgContactID = editData.orgContactID.orEmpty(),
                    contactName = nameTextFieldValue.value,
                    email = editData.email.orEmpty()
                )
            )
        } else
            isValidTextFieldValue.value = false
    }
}
