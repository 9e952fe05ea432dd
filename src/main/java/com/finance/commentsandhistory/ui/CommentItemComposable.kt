/*
 * Holds the inputs for one comment card. When invoked in composition, it passes them all unchanged
 * to CommentItemCard. Both position and comment may be null; this class does no checking and
 * leaves those cases to the card.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import commentitems.CommentItem
import comments2.CommentsAndHistoryState

/** Composable node rendering a single comment entry via [CommentItemCard]. */
class CommentItemComposable(
    val modifier: Modifier,
    val color: Long,
    val enabled: Boolean,
    val moreClick: () -> Unit,
    val infoClick: () -> Unit,
    val openTransaction: (String) -> Unit,
    val commentsAndHistoryState: CommentsAndHistoryState,
    val expanded: Boolean,
    val position: Int?,
    val comment: CommentItem?
) {
    @Composable
    operator fun invoke() {
        // Named arguments tie each field to the parameter of the same name.
        CommentItemCard(
            modifier = modifier,
            color = color,
            enabled = enabled,
            moreClick = moreClick,
            infoClick = infoClick,
            openTransaction = openTransaction,
            commentsAndHistoryState = commentsAndHistoryState,
            expanded = expanded,
            position = position,
            comment = comment
        )
    }
}
