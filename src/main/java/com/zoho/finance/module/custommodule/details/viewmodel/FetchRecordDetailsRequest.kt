/*
 * Feeds a record-details result through handleApiResult and, on success, hands the record and the
 * pending snack bar message to onRecordDetailsFetched.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.CustomModuleDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the record and calls [onRecordDetailsFetched] on success.
 */
internal suspend fun CustomModuleDetailViewModel.fetchRecordDetailsFrom(
    scope: CoroutineScope,
    isInitialLoad: Boolean,
    pendingSnackBarMessage: String?,
    result: Result<CustomModuleDetail>,
) {
    // The initial-load flag goes both into the ModuleStateSetter start state and to
    // handleApiResult itself.
    handleApiResult(
        scope,
        result,
        startState = ModuleStateSetter(this, isInitialLoad),
        isInitialLoad = isInitialLoad,
    ) { onRecordDetailsFetched(it, pendingSnackBarMessage) }
}
