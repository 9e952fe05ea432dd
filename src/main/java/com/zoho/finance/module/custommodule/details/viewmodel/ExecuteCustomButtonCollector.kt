/*
 * Sends a custom-button trigger result through handleResult; on success,
 * executeCustomButtonSuccess picks an alert, an error toast, a record re-fetch or nothing.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.CustomButton
import app.detail.CustomButtonTriggerResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun CustomModuleDetailViewModel.collectExecuteCustomButton(
    scope: CoroutineScope,
    result: Result<CustomButtonTriggerResponse>,
    customButton: CustomButton
) {
    // customButton is captured so a failed silent button shows nothing.
    handleResult(
        scope = scope,
        result = result,
        onSuccess = { successResult -> executeCustomButtonSuccess(customButton, successResult) }
    )
}
