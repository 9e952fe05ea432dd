package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import com.zoho.finance.core.util.HapticType
import app.detail.CustomButton
import app.detail.CustomButtonTriggerResponse
import uievents.UiEvent

/**
 * Handles a custom button trigger response. Decides whether to surface
 * an in-place alert, an error toast, or a full re-fetch depending on
 * what the backend returned.
 */
internal suspend fun CustomModuleDetailViewModel.executeCustomButtonSuccess(
    customButton: CustomButton,
    result: Result.SuccessResult<CustomButtonTriggerResponse>
) {
    val body = result.data
    val apiError = body.response
    loadState.value = ModuleDetailLoadState.Success

    // A successful response with an empty message returns early, so it gets neither an alert nor a
    // haptic.
    if (apiError != null && apiError.isSuccess()) {
        if (body.message.isEmpty()) {
            return
        }
        uiEvents.send(UiEvent.ShowAlert(body.message))
        // falls through ‚Äî success-with-message still gets a success haptic
    } else if (customButton.isSilent()) {
        // A silent button suppresses all error feedback, including the haptic.
        return
    } else {
        val message = apiError?.message
        val description = apiError?.description
        if (message.isNullOrEmpty() && description.isNullOrEmpty()) {
            // nothing to show directly: reload the record with any fallback message
            val detailMessage = apiError?.detail?.message
            // The detail message takes priority over the body message; an empty body message
            // becomes null, so the reload carries no message.
            val errorMessage = if (!detailMessage.isNullOrEmpty()) detailMessage
                else body.message.takeIf { it.isNotEmpty() }
            // This branch returns before the final haptic, so a reload never vibrates.
            fetchRecordDetails(false, errorMessage)
            return
        } else {
            // Message wins over description; if message is null or empty the description is shown,
            // e.g. message "" and description "Denied" gives "Denied".
            val errorText = message?.takeIf { it.isNotEmpty() } ?: description.orEmpty()
            uiEvents.send(UiEvent.ShowToast(errorText))
            return
        }
    }

    // Reached only for a success alert, so only it fires the SUCCESS haptic.
    uiEvents.send(UiEvent.HapticEvent(HapticType.SUCCESS))
}
