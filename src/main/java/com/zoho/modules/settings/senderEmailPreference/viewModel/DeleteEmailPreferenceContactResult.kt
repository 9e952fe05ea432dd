/*
 * Finishes a successful delete: it logs an analytics event, drops the contact locally, then
 * publishes success and the server's message.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import com.zoho.finance.util.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SenderEmailPreferenceViewModel.deleteEmailPreferenceContactResult(
    result: ApiResult.ApiSuccess<String>,
    organizationContactID: String
) {
    AnalyticsTracker.trackEvent("delete_sender_email", "sender_email_preference")
    withContext(Dispatchers.Default) { deleteOrganizationEmail(organizationContactID) }
    // This runs only after withContext resumes, so observers see success once the local list no
    // longer holds the contact.
    mutableUiState.value = UiState.Success(Unit)
    messageState.value = result.data
}
