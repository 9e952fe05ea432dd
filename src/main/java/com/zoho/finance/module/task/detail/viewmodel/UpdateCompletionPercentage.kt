/*
 * Starts a completion-percentage change: wraps the value in a request, sends it through repo, and
 * routes emitted results to onCompletionPercentageRequested, which confirms and refetches.
 */
package com.zoho.finance.module.task.detail.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import task.TaskCompletionPercentageRequest

suspend fun TaskDetailViewModel.updateCompletionPercentageFor(
	scope: CoroutineScope,
	percentage: Int,
	taskId: String
) {
	val request = TaskCompletionPercentageRequest(percentage)
	repo.updateTaskCompletionPercentage(taskId, request).collectLatest {
		onCompletionPercentageRequested(scope, percentage, taskId, it)
	}
}
