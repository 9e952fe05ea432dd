/*
 * Stores a successful attachments fetch in attachmentsState, then sets the caller's shared flag to
 * record that the attachments were refreshed.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import com.zoho.finance.model.AttachmentDetails
import kotlin.jvm.internal.Ref

internal fun CustomModuleDetailViewModel.applyAttachmentsSuccess(
    isAttachmentRefreshed: Ref.BooleanRef,
    result: Result.SuccessResult<List<AttachmentDetails>>
) {
    attachmentsState.value = result.data
    isAttachmentRefreshed.element = true
}
