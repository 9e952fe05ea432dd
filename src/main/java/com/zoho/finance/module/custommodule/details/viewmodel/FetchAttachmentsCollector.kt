/*
 * Sends an attachment-list result through handleResult; on success, onAttachmentsFetched stores
 * the list and sets Success only once record details have also loaded.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import com.zoho.finance.core.ui.components.AppBarDefaultNavigation
import com.zoho.finance.model.AttachmentDetails
import kotlinx.coroutines.CoroutineScope

internal suspend fun CustomModuleDetailViewModel.collectFetchAttachments(
    scope: CoroutineScope,
    result: Result<List<AttachmentDetails>>
) {
    // Unlike the other collectors here, this call also passes errorNavigation and showErrorState =
    // false.
    handleResult(
        scope = scope,
        result = result,
        errorNavigation = AppBarDefaultNavigation(1),
        showErrorState = false,
        onSuccess = { successResult -> onAttachmentsFetched(successResult) }
    )
}
