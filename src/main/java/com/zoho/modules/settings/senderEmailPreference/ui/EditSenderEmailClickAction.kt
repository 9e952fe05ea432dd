package com.zoho.modules.settings.senderEmailPreference.ui

import emailpreference.ContactRecord

class EditSenderEmailClickAction(
    private val onEditSenderEmailClick: (EditSenderEmailPreferenceBottomSheet) -> Unit,
    private val emailPreference: ContactRecord?,
) : () -> Unit {
    /**
     * A null emailPreference still opens the sheet, with all three fields set to null.
     */
    override fun invoke() = onEditSenderEmailClick(
        EditSenderEmailPreferenceBottomSheet(
            orgContactID = emailPreference?.orgContactId,
            contactName = emailPreference?.contactName,
            email = emailPreference?.email
        )
    )
}
