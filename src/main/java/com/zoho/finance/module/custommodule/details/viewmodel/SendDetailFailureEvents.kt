/*
 * For a failed detail fetch, sends Dismiss first, then a DiscardConfirmEvent carrying the error
 * code and message with shouldDismiss set to true.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import uievents.UiEvent

internal suspend fun CustomModuleDetailViewModel.sendDetailFailureEvents(result: Result.ErrorResult) {
    uiEvents.send(UiEvent.Dismiss)
    uiEvents.send(
        UiEvent.DiscardConfirmEvent(
            errorCode = result.code,
            errorMessage = result.errorMessage,
            shouldDismiss = true
        )
    )
}
