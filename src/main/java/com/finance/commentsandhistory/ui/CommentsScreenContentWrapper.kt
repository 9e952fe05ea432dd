/*
 * Wraps the main comments screen composable, holding its scroll state, padding, view model and the
 * more-option and info callbacks, and draws it with those values on invoke.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import comments2.CommentsAndHistoryState
import com.finance.commentsandhistory.model.CommentDetails
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel

private class CommentsScreenContentWrapper(
    private val modifier: Modifier,
    private val scrollState: LazyListState,
    private val commentsAndHistoryState: CommentsAndHistoryState,
    private val paddingValues: PaddingValues,
    private val commentsViewModel: CommentsAndHistoryViewModel,
    private val onMoreOptionClick: (CommentDetails) -> Unit,
    private val onInfoClick: (CommentDetails) -> Unit
) {
    @Composable
    operator fun invoke() {
        // scrollState is one shared object, so scrolling done by the caller and by this content
        // act on the same position.
        commentsScreenContent(modifier, scrollState, commentsAndHistoryState, paddingValues, commentsViewModel, onMoreOptionClick, onInfoClick)
    }
}
