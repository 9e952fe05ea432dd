/*
 * Deletes one attachment of the current task: when invoked with a scope, it asks the repository to
 * delete documentId and collects results with DeleteAttachmentResultHandler.
 */
package com.zoho.finance.module.task.detail.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DeleteAttachmentJob(
    private val viewModel: TaskDetailViewModel,
    private val documentId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The task id is read at invoke time and is null if no detail is loaded yet.
        viewModel.repository.deleteAttachment(
            taskId = viewModel.taskDetailState.value?.taskId,
            documentId = documentId,
        ).collectLatest(DeleteAttachmentResultHandler(viewModel, scope))
    }
}
