package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import di.modules.SenderEmailPreferenceEvent.EditSenderEmailPreference
import di.modules.SenderEmailViewModel
import com.zoho.invoice.util.StringUtils

class SaveEmailPreferenceAction(
    private val nameTextFieldValue: MutableState<String>,
    private val isValidTextFieldValue: MutableState<Boolean>,
    private val sharedViewModel: SenderEmailViewModel,
    private val editData: EditSenderEmailPreferenceBottomSheet
) : () -> Unit {
    override fun invoke() {
        // The edit event is dispatched only when the name passes StringUtils.isValidText; the flag
        // is set first so the field clears any error state.
        if (StringUtils.isValidText(input = nameTextFieldValue.value)) {
            isValidTextFieldValue.value = true
            sharedViewModel.dispatch(
                event = EditSenderEmailPreference(
                    orgContactId = editData.orgContactID.orEmpty(),
                    contactName = nameTextFieldValue.value,
                    contactEmail = editData.email.orEmpty()
                )
            )
        } else
            isValidTextFieldValue.value = false
    }
}
