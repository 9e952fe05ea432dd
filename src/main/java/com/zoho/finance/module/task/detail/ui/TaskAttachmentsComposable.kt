/*
 * Adapts HandleMenuActions into a (Composer, Int) -> Unit callback. It passes along the view
 * model, attachment preview state, bottom sheet state and comments/history state held at
 * construction.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import comments2.CommentsAndHistoryState
import components.BottomSheetState2

class TaskAttachmentsComposable(
    private val taskDetailViewModel: TaskDetailViewModel,
    private val attachmentState: AttachmentPreviewState,
    private val state: BottomSheetState2,
    private val commentsAndHistoryState: CommentsAndHistoryState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A new content lambda is built on each invoke and run with the given composer and change
        // flags.
        val content: @Composable () -> Unit = {
            HandleMenuActions(taskDetailViewModel, attachmentState, state, commentsAndHistoryState)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
