/*
 * Copies an edited organization email record into the matching entries of the current UI state's
 * email configuration details. It changes those objects in place through their setters and assigns
 * no new state value.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import emailconfig.ContactRecord

class ReplaceOrganizationEmailWork(
    private val viewModel: SenderEmailPreferenceViewModel,
    private val editedOrganizationEmail: ContactRecord?,
) {

    /**
     * Nothing happens when emailConfDetails or an entry's email list is null. Every entry whose
     * contact id equals the edited record's organization email id is updated, not only the first.
     */
    operator fun invoke() = viewModel.uiState.value.emailConfDetails?.forEach { emailConfDetail ->
        emailConfDetail.getOrganizationEmails()?.forEach { data ->
            if (data.getOrganizationContactId() == editedOrganizationEmail?.getOrganizationEmailId()) {
                data.setApiId(editedOrganizationEmail?.getApiId())
                data.setEmail(editedOrganizationEmail?.getEmail())
                data.setOrganizationEmailId(editedOrganizationEmail?.getOrganizationEmailId())
                data.setEmailVerified(editedOrganizationEmail?.getEmailVerified())
            }
        }
    }
}
