/*
 * Draws one comment row inside an AnimatedVisibilityScope by building a CommentsListItem from the
 * comment, the shared screen state and a colour picked from the given resource ids. The comment is
 * mapped to its UI model here, and the two option clicks pass the comment back to the callers'
 * handlers. Transaction clicks go through a TransactionClickHandler.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.colorResource
import comments2.CommentsAndHistoryState
import com.finance.commentsandhistory.model.CommentDetails
import commentmapping.CommentUiMapper

/**
 * Content of a single comment, shown inside an [AnimatedVisibilityScope].
 *
 * The color resource taken from [colors] is remembered per comment id.
 */
internal class AnimatedCommentContent(
    private val commentDetails: CommentDetails?,
    private val commentsAndHistoryState: CommentsAndHistoryState,
    private val expanded: Boolean,
    private val colors: IntArray,
    private val onMoreOptionClick: (CommentDetails) -> Unit,
    private val onInfoClick: (CommentDetails) -> Unit,
)
{
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val commentId = commentDetails?.comment_id
        // The colour is picked again only when the key changes. A placeholder row with a null
        // comment that later loads goes from a null key to a real id, so it gets a new colour. An
        // empty colors array makes random() throw.
        val randomColor = rememberSaveable(commentId) { colors.random() }
        // uiModel is null while the comment is null, for example during a paging placeholder.
        val uiModel = commentDetails?.let { CommentUiMapper.toCommentItem(it) }

        CommentsListItem(
            color = colorResource(randomColor),
            expanded = expanded,
            onMoreOptionClick = { onMoreOptionClick(commentDetails!!) },
            onInfoClick = { onInfoClick(commentDetails!!) },
            onTransactionClick = TransactionClickHandler(commentsAndHistoryState, commentDetails),
            commentsAndHistoryState = commentsAndHistoryState,
            commentItem = uiModel,
            highlightedCommentColor = commentsAndHistoryState.highlightedCommentColor
        )
    }
}
