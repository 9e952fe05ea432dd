/*
 * Sends a delete reply through apiResponseAction; the success result goes to deleteTaskResult,
 * which runs onDeleteSuccess after its toast and haptic events.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.model.common.BaseJsonModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun handleDeleteResult(
    viewModel: TaskDetailViewModel,
    scope: CoroutineScope,
    result: Result<out BaseJsonModel>,
    onDeleteSuccess: () -> Unit
) {
    TaskDetailViewModel.apiResponseAction(viewModel, scope, result) { r ->
        deleteTaskResult(viewModel, r, onDeleteSuccess)
    }
}
