package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import com.zoho.finance.model.AttachmentDetails
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stores fetched attachments and moves the view to [ModuleDetailLoadState.Success]
 * once the record details have loaded as well; otherwise only the
 * attachments flag is set and [loadState] is left untouched.
 */
internal suspend fun CustomModuleDetailViewModel.onAttachmentsFetched(
    result: Result.SuccessResult<List<AttachmentDetails>>
) {
    (attachmentsFlow as MutableStateFlow<List<AttachmentDetails>>).value = result.data
    // Both flags must be set before Success; whichever fetch finishes last flips the state.
    attachmentsLoaded = true
    if (detailsLoaded) loadState.value = ModuleDetailLoadState.Success
    // Runs whether or not details have loaded yet.
    onAttachmentsReady()
}
