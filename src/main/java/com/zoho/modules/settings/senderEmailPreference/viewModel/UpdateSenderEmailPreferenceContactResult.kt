/*
 * Applies a successful update response. It logs an analytics event, swaps in the returned
 * organization email on Dispatchers.Default, then publishes the response message to messageState
 * and as a SenderEmailSuccess result.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.modules.settings.senderEmailPreference.model.OrganizationEmailPreferenceResponse
import di.modules.SenderEmailResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SenderEmailPreferenceViewModel.updateSenderEmailPreferenceContactResult(
    result: ApiResult.ApiSuccess<OrganizationEmailPreferenceResponse>
) {
    AnalyticsTracker.trackEvent("update_sender_email", "sender_email_preference")
    val organizationEmail = result.data.organizationEmail
    // withContext suspends until the replacement finishes, so both states below are set only after
    // the local data has changed.
    withContext(Dispatchers.Default) { replaceOrganizationEmail(organizationEmail) }
    messageState.value = result.data.message
    resultState.value = SenderEmailResult.SenderEmailSuccess(result.data.message)
}
