package com.zoho.modules.settings.senderEmailPreference.viewModel

internal fun SenderEmailPreferenceViewModel.deleteOrganizationEmail(
    organizationContactID: String
) {
    // Drops the contact from every group, so a contact listed under several groups is removed from
    // all of them; groups left empty by it are dropped.
    edit { contact -> contact.takeIf { it.organizationContactId != organizationContactID } }
}
