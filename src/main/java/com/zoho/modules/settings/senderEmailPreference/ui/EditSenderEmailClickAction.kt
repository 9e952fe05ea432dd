/*
 * Turns a tap on a sender e-mail into edit data for the bottom sheet; ContactRecord here is an
 * alias for SenderEmailItemData, and a null record yields all-null fields.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import senderemail.SenderEmailItemData as ContactRecord

class EditSenderEmailClickAction(
    private val onEditSenderEmailClick: (EditSenderEmailPreferenceBottomSheet) -> Unit,
    private val emailPreference: ContactRecord?,
) : () -> Unit {
    override fun invoke() = onEditSenderEmailClick(
        EditSenderEmailPreferenceBottomSheet(
            orgContactID = emailPreference?.organizationContactId,
            contactName = emailPreference?.name,
            email = emailPreference?.email
        )
    )
}
