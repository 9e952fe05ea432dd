package com.zoho.modules.settings.senderEmailPreference.viewModel

internal fun SenderEmailPreferenceViewModel.deleteOrganizationEmail(
    organizationContactID: String
) {
    // Drops the contact from every group, so a contact listed under several groups is removed from
    // all of them.
    emailConfData.value.emailConfDetails?.forEach {
        it.contacts?.removeIf { it.organizationContactId == organizationContactID }
    }
    // Runs after the contact removal so groups left empty by it are dropped; null contacts count
    // as empty too.
    emailConfData.value.emailConfDetails?.removeIf { it.contacts.isNullOrEmpty() }
}
