/*
 * Hands an attachments fetch result to handleResult, routing errors to ignoreAttachmentError and
 * successes to applyAttachmentsSuccess.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import com.zoho.finance.core.ui.components.DefaultEmptyAction
import com.zoho.finance.model.AttachmentDetails
import api3.Result
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal fun CustomModuleDetailViewModel.refreshAttachments(
    scope: CoroutineScope,
    result: Result<List<AttachmentDetails>>,
    isAttachmentRefreshed: Ref.BooleanRef
) {
    // The caller keeps the same BooleanRef, so it can read whether a success was applied.
    scope.handleResult(
        result,
        DefaultEmptyAction(1),
        onError = { ignoreAttachmentError(it) },
        onSuccess = { applyAttachmentsSuccess(isAttachmentRefreshed, it) }
    )
}
