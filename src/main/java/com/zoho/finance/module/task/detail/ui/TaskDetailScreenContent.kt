/*
 * Captures a bottom sheet state, attachment navigation state and two attachment callbacks, and
 * when invoked as a composable renders AttachmentSection with them in that order; only the sheet
 * state is publicly readable.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.detail.viewmodel.AttachmentNavigationState
import components.BottomSheetState2

class TaskDetailScreenContent(
    val state: BottomSheetState2,
    private val attachmentNavigationState: AttachmentNavigationState,
    private val updateAttachmentState: (Any) -> Unit,
    private val onDeleteAttachment: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        AttachmentSection(state, attachmentNavigationState, updateAttachmentState, onDeleteAttachment)
    }
}
