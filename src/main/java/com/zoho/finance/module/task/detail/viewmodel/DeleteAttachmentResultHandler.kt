/*
 * Routes each delete-attachment result through the view model's collectResult with the caller's
 * scope, handing success to DeleteAttachmentSuccessHandler; other result kinds are left to
 * collectResult.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.model.common.BaseJsonModel
import kotlinx.coroutines.CoroutineScope

internal class DeleteAttachmentResultHandler(
    private val viewModel: TaskDetailViewModel,
    private val scope: CoroutineScope,
) : suspend (Result<out BaseJsonModel>) -> Unit {
    override suspend operator fun invoke(result: Result<out BaseJsonModel>) {
        viewModel.collectResult(scope, result, successHandler = DeleteAttachmentSuccessHandler(viewModel))
    }
}
