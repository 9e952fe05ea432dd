/*
 * Passes a delete-attachment result to handleResult; on success the returned ApprovalError is
 * shown from a new coroutine launched in the same scope.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import kotlinx.coroutines.CoroutineScope
import approval.ApprovalError
import kotlinx.coroutines.launch

internal fun CustomModuleDetailViewModel.onDeleteAttachmentResult(scope: CoroutineScope, result: Result<ApprovalError>) {
    scope.handleResult(result, onSuccess = { scope.launch { showDeleteAttachmentError(it) } })
}
