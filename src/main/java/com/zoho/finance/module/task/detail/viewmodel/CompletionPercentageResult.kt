/*
 * Handles the refetched task after a percentage change: success applies it with toastMessage,
 * while errors go to an ApiErrorHandler bound to this view model.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import kotlinx.coroutines.CoroutineScope
import task.TaskDetail

internal suspend fun TaskDetailViewModel.onCompletionPercentageResult(
	scope: CoroutineScope,
	result: Result<TaskDetail>,
	toastMessage: String
) {
	result.handleResult(
		scope = scope,
		onError = ApiErrorHandler(this, 0),
		onSuccess = { onCompletionPercentageSuccess(it, toastMessage) }
	)
}
