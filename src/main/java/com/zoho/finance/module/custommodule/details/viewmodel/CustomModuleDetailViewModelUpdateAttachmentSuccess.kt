/*
 * Replaces the whole detail state with the successful response, emits its message and a success
 * haptic as UI events, then updates the load state.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.ApiError
import com.zoho.finance.core.util.HapticType
import events.UiEvent

internal suspend fun CustomModuleDetailViewModel.updateAttachmentSuccess(
    result: Result.SuccessResult<ApiError>
) {
    mutableState.value = result.data.toState()
    uiEvents.send(UiEvent.ShowError(result.data.message))
    uiEvents.send(UiEvent.HapticEvent(HapticType.SUCCESS))
    updateLoadState(2)
}
