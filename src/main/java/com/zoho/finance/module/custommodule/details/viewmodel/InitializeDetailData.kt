/*
 * Launches the custom buttons fetch separately, then loads the record by one of three paths chosen
 * from cached data, pending approval and add mode.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads the custom buttons and the record details.
 */
internal suspend fun CustomModuleDetailViewModel.initializeDetailData() {
    // Launched, not awaited, so the record loading below does not wait for the buttons.
    viewModelScope.launch {
        fetchCustomButtonsBody(this@initializeDetailData)
    }
    if (hasCachedData) {
        fetchRecordDetails()
        fetchAdditionalData()
        return
    }
    val hasPendingApproval = checkPendingApproval()
    if (hasPendingApproval && isAddMode) {
        persistSnapshot()
        loadStateFlow.value =
            ModuleDetailLoadState.Success
        return
    }
    // Outside add mode, the record also refreshes in the background after Success is shown.
    if (hasPendingApproval) {
        persistSnapshot()
        loadStateFlow.value =
            ModuleDetailLoadState.Success
        viewModelScope.launch {
            refreshDetailInBackgroundBody(this@initializeDetailData)
        }
        return
    }
    fetchRecordDetails()
    fetchAdditionalData()
}
