/*
 * Forwards an add-contact API result to commonApiResponseAction, together with the success handler
 * built by addSenderEmailPreferenceContactSuccess.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun SenderEmailPreferenceViewModel.addSenderEmailPreferenceContactResult(scope: CoroutineScope, result: ApiResult<String>) {
    commonApiResponseAction(
        scope,
        result,
        addSenderEmailPreferenceContactSuccess()
    )
}
