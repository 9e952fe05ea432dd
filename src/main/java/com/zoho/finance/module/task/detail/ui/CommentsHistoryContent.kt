package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import com.finance.commentsandhistory.ui.CommentsAndHistorySheet
import components.BottomSheetState2
import comments2.CommentsAndHistoryState
import com.zoho.finance.module.task.detail.ui.NoOpStringAction

/**
 * The task's comments sheet: its own send hook is a no-op (a comment goes through the state's
 * onAddComment), isSending is fixed false, and closing only hides the shared bottom sheet.
 */
internal class CommentsHistoryContent(
    private val commentsAndHistoryState: CommentsAndHistoryState,
    private val state: BottomSheetState2
) {
    @Composable
    operator fun invoke() {
        CommentsAndHistorySheet(
            commentsAndHistoryState = commentsAndHistoryState,
            onSendClicked = NoOpStringAction(),
            isSending = false,
            onCloseClicked = { state.hide() }
        )
    }
}
