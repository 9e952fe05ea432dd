/*
 * Forwards a clicked entity id to onTransactionClick with the comment's transaction type. The type
 * is sent as an empty string when it is null, and nothing happens when no callback is set.
 */
package com.finance.commentsandhistory.ui

import comments2.CommentsAndHistoryState
import com.finance.commentsandhistory.model.CommentDetails

internal class TransactionClickHandler(
    private val commentsAndHistoryState: CommentsAndHistoryState,
    private val commentDetails: CommentDetails?
) : (String) -> Unit {
    override fun invoke(entityId: String) {
        commentsAndHistoryState.onTransactionClick?.invoke(entityId, commentDetails?.transaction_type ?: "")
    }
}
