/*
 * Acts as a no-argument callback that saves the selected comment. It sends that comment's id and
 * text, the transaction id and type, and isEditable as the public flag to saveComment.
 */
package com.finance.commentsandhistory.ui

import comments2.CommentsAndHistoryState
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel

internal class CommentSaveHandler(
    private val commentsViewModel: CommentsAndHistoryViewModel,
    private val commentsAndHistoryState: CommentsAndHistoryState
) : () -> Unit {
    override fun invoke() {
        val selectedComment = commentsAndHistoryState.selectedComment
        // A missing selection or value becomes an empty string, so saveComment is still called.
        val id = selectedComment?.comment_id ?: ""
        val comments = selectedComment?.comments ?: ""
        val transactionId = commentsAndHistoryState.transactionId ?: ""
        val transactionType = commentsAndHistoryState.transactionType ?: ""
        val isPublic = commentsAndHistoryState.isEditable
        commentsViewModel.saveComment(id, comments, transactionId, transactionType, isPublic)
    }
}
