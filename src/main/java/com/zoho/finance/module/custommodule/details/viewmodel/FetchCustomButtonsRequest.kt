package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.CustomButtonsResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the custom buttons fetch result and calls [onCustomButtonsFetched] on success.
 */
internal suspend fun CustomModuleDetailViewModel.fetchCustomButtonsFrom(
    scope: CoroutineScope,
    result: Result<CustomButtonsResponse>,
) {
    // Only the success path reaches onCustomButtonsFetched; failures go to
    // customButtonsErrorHandler and leave the current buttons untouched.
    handleApiResult(
        scope,
        result,
        startState = com.stripe.hcaptcha.f_2(1),
        errorHandler = customButtonsErrorHandler(),
    ) { onCustomButtonsFetched(it) }
}
