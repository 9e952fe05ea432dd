/*
 * Keeps a possibly null task, its comments-and-history state and a view-all click handler, and
 * passes all three to CommentsSection when composed.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import comments2.CommentsAndHistoryState
import task.TaskDetail

class CommentsAndHistoryComposable(
    val task: TaskDetail?,
    val commentsAndHistoryState: CommentsAndHistoryState,
    val onViewAllCommentsClicked: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        CommentsSection(task, commentsAndHistoryState, onViewAllCommentsClicked)
    }
}
