/*
 * Acts as a (commentId, transactionId) callback that asks the view model to delete that comment,
 * adding the transaction type and withArticle flag read from the shared state.
 */
package com.finance.commentsandhistory.ui

import comments2.CommentsAndHistoryState
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel

internal class CommentRetryHandler(
    private val commentsViewModel: CommentsAndHistoryViewModel,
    private val commentsAndHistoryState: CommentsAndHistoryState
) : (String, String) -> Unit {
    override fun invoke(commentId: String, transactionId: String) {
        val selectedComment = commentsAndHistoryState.selectedComment
        // The flag comes from the selected comment, whatever commentId is, and is false when none
        // is selected.
        val withArticle = selectedComment?.showRetryOption ?: false
        val transactionType = commentsAndHistoryState.transactionType ?: ""
        commentsViewModel.deleteComment(commentId, transactionId, transactionType, withArticle)
    }
}
