package com.zoho.modules.settings.senderEmailPreference.viewModel

class MarkEmailAsPrimaryWork(
    private val viewModel: SenderEmailPreferenceViewModel,
    private val organizationContactId: String,
) {

    // Only the email belonging to the given contact stays flagged as primary.
    operator fun invoke() = viewModel.edit { data ->
        data.copy(isPrimary = data.organizationContactId == organizationContactId)
    }
}
