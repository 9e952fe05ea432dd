/*
 * Shows the message from a delete-attachment ApprovalError, sends a SUCCESS haptic, then calls
 * refreshAfterDelete, in that order.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import com.zoho.finance.core.util.HapticType
import approval.ApprovalError
import api3.Result
import uievents.UiEvent

internal suspend fun CustomModuleDetailViewModel.showDeleteAttachmentError(result: Result.SuccessResult<ApprovalError>) {
    uiEvents.send(UiEvent.ShowError(result.data.message))
    uiEvents.send(UiEvent.HapticEvent(HapticType.SUCCESS))
    refreshAfterDelete()
}
