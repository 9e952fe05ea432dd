/*
 * Handles a successful mark-as-primary call by logging an analytics event, then re-flagging the
 * stored emails so that only the chosen contact is primary, then publishing Success and the
 * contact id returned by the server.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import com.zoho.finance.util.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkEmailAsPrimaryForContactSuccess(
    private val viewModel: SenderEmailPreferenceViewModel,
    private val organizationContactId: String,
) {

    suspend operator fun invoke(result: ApiResult.ApiSuccess<String>) {
        AnalyticsTracker.trackEvent(
            event = "mark_as_primary",
            eventGroup = "sender_email_preference"
        )
        withContext(Dispatchers.Default) {
            MarkEmailAsPrimaryWork(
                viewModel = viewModel,
                organizationContactId = organizationContactId
            )()
        }

        // Runs only after withContext has returned from the flag update, so observers that react
        // to Success already see the new primary.
        viewModel.mutableUiState.value = UiState.Success(Unit)
        viewModel.selectedContactId.value = result.data
    }
}
