/*
 * Fills a LazyListScope with one row per paged comment, or with a single empty-state row when the
 * pager has no items. A spacer row is always added at the end. Each row wraps an
 * AnimatedCommentContent that receives the same state, colour ids and click callbacks. An instance
 * is used as the content lambda of a lazy list.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.r3_2
import androidx.paging.compose.LazyPagingItems
import comments2.CommentsAndHistoryState
import com.finance.commentsandhistory.model.CommentDetails

internal class CommentsLazyListBuilder(
    private val commentList: LazyPagingItems<CommentDetails>,
    private val commentsAndHistoryState: CommentsAndHistoryState,
    private val colorArray: IntArray,
    private val onMoreOptionClick: (CommentDetails) -> Unit,
    private val onInfoClick: (CommentDetails) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // itemCount is also 0 before any page has loaded, so the empty message shows then too.
        if (commentList.itemCount > 0) {
            scope.items(
                count = commentList.itemCount,
                key = r3_2(commentList, 1)
            ) { index ->
                val item = commentList[index]
                // visible starts and stays true, so the row appears with no enter or exit
                // transition. The wrapper supplies the AnimatedVisibilityScope that
                // AnimatedCommentContent's invoke needs as its receiver.
                AnimatedVisibility(visible = true) {
                    // Every row is built collapsed, because expanded is fixed to false.
                    with(
                        AnimatedCommentContent(
                            commentDetails = item,
                            commentsAndHistoryState = commentsAndHistoryState,
                            expanded = false,
                            colors = colorArray,
                            onMoreOptionClick = onMoreOptionClick,
                            onInfoClick = onInfoClick
                        )
                    ) { invoke() }
                }
            }
        } else {
            scope.item { CommentsComposableSingletons.emptyCommentsLambda(this) }
        }
        scope.item { CommentsComposableSingletons.spacerLambda(this) }
    }
}
