/*
 * Bundles the inputs of the task detail body, namely scroll state, padding, the possibly null
 * task, comments and history state, attachment preview state, permission state and the handler
 * values for the remaining parameters, and renders TaskDetailContent with them when invoked as a
 * composable. Arguments are passed by name, so reordering the constructor parameters does not
 * change which value reaches which parameter.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.l2_2
import androidx.compose.runtime.Composable
import com.finance.attachments.ui.AttachmentPreviewState
import com.stripe.android.ui.core.elements.OpenRelatedContactAction
import comments2.CommentsAndHistoryState
import task.TaskDetail
import app.task.ui.OpenEntityHandler
import permission.PermissionState

class TaskDetailScrollContent(
    private val scrollState: ScrollState,
    private val contentPadding: PaddingValues,
    private val task: TaskDetail?,
    private val commentsAndHistoryState: CommentsAndHistoryState,
    private val onCompletionPercentageChange: CompletionPercentageChangeListener,
    private val onViewAllCommentsClicked: l2_2,
    private val attachmentState: AttachmentPreviewState,
    private val onRelatedContactClick: OpenRelatedContactAction,
    private val onAssociatedTransactionClick: OpenEntityHandler,
    private val permissionState: PermissionState
) {
    /**
     * invoke reads only the captured fields, so changing what is rendered means building a new
     * instance with new values.
     */
    @Composable
    operator fun invoke() {
        TaskDetailContent(
            scrollState = scrollState,
            contentPadding = contentPadding,
            task = task,
            commentsAndHistoryState = commentsAndHistoryState,
            onCompletionPercentageChange = onCompletionPercentageChange,
            onViewAllCommentsClicked = onViewAllCommentsClicked,
            attachmentState = attachmentState,
            onRelatedContactClick = onRelatedContactClick,
            onAssociatedTransactionClick = onAssociatedTransactionClick,
            permissionState = permissionState
        )
    }
}
