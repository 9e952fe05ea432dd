/*
 * Finishes a successful email verification by logging an analytics event, marking the UI state as
 * Success and selecting the contact id returned in the result.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import com.zoho.finance.util.AnalyticsTracker

class VerifyEmailPreferenceContactSuccess(
    private val viewModel: SenderEmailPreferenceViewModel,
) {

    suspend operator fun invoke(result: ApiResult.ApiSuccess<String>) {
        AnalyticsTracker.trackEvent(
            event = "verify_email",
            eventGroup = "sender_email_preference"
        )

        viewModel.mutableUiState.value = UiState.Success(Unit)
        viewModel.selectedContactId.value = result.data
    }
}
