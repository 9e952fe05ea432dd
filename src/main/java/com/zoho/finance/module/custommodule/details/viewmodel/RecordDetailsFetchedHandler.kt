package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.CustomModuleDetail
import event.UiEvent

/**
 * Stores the fetched record, marks the initial fetch as completed and, when a pending
 * snack bar message is given, shows it followed by a success haptic.
 */
internal suspend fun CustomModuleDetailViewModel.onRecordDetailsFetched(
    result: Result.SuccessResult<CustomModuleDetail>,
    pendingSnackBarMessage: String?,
) {
    recordFlow.value = result.data
    // Set before the recordReady check below, so Success is published only once both flags are
    // true.
    initialFetchCompleted = true
    savedState["cm_detail_initial_fetch_completed"] = true
    persistSnapshot()
    if (initialFetchCompleted && recordReady) {
        loadStateFlow.value =
            ModuleDetailLoadState.Success
    }
    notifyStateChanged()
    // Null or empty messages show nothing and fire no haptic; the alert is sent before the haptic.
    if (!pendingSnackBarMessage.isNullOrEmpty()) {
        uiEvents.send(UiEvent.ShowAlert(pendingSnackBarMessage))
        uiEvents.send(UiEvent.HapticEvent(com.zoho.finance.core.util.HapticType.SUCCESS))
    }
}
