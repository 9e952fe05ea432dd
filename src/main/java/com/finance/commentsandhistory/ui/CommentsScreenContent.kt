/*
 * Builds the body of the comments screen: a full-size white column that moves up above the soft
 * keyboard. The column holds the comments list and, when the shared state asks for it, the
 * scroll-to-top button. Clicks in the list write the chosen comment into
 * commentsAndHistoryState.selectedComment and then raise one of two dialog flags owned by the
 * caller, so the selection is set before the dialog reads it. Clicking the button launches a
 * scroll on the supplied coroutine scope.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.h
import com.finance.commentsandhistory.model.CommentDetails
import com.finance.commentsandhistory.richtext.ScrollToTopButton
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import commentitems.CommentItem
import comments2.CommentsAndHistoryState
import kotlinx.coroutines.CoroutineScope

/**
 * Composable node that renders the comments content for the given padding values.
 *
 * Column layout:
 * - **List area** — [RenderCommentsList] with animated content size, padded for the navigation bars.
 * - **Scroll-to-top** — button shown when [CommentsAndHistoryState.showScrollToTop] is true.
 */
class CommentsScreenContent(
    val scrollState: LazyListState,
    val commentsAndHistoryState: CommentsAndHistoryState,
    val viewModel: CommentsAndHistoryViewModel,
    val enabled: Boolean,
    val onDismiss: () -> Unit,
    val commentDeleteWarningDialog: MutableState<Boolean>,
    val retryWarning: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val commentsList: State<SnapshotStateList<CommentItem>>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The h.a result gets weight 1, so the list fills the height the column has left after
            // the button. animateContentSize animates that height change when the button appears
            // or goes away.
            val modifier = h.a(WindowInsetsSides.Companion, WindowInsets.navigationBars, Modifier.fillMaxSize())
                .weight(1f)
                .animateContentSize()
            // Remembered per commentsAndHistoryState instance, so recompositions reuse one lambda
            // while that object stays the same. Selecting a comment stores it and then opens the
            // delete warning.
            val onUserSelect = remember(commentsAndHistoryState) {
                onOpenTransaction@ { comment: CommentDetails ->
                    commentsAndHistoryState.selectedComment = comment
                    commentDeleteWarningDialog.value = true
                }
            }
            // Same pattern as above, but it raises the retry warning flag instead.
            val onInfoClick = remember(commentsAndHistoryState) {
                onInfoClick@ { comment: CommentDetails ->
                    commentsAndHistoryState.selectedComment = comment
                    retryWarning.value = true
                }
            }
            // onInfoClick is the value passed as onOpenTransaction, so that list callback leads to
            // the retry warning.
            RenderCommentsList(
                modifier = modifier,
                scrollState = scrollState,
                commentsAndHistoryState = commentsAndHistoryState,
                paddingValues = paddingValues,
                viewModel = viewModel,
                onUserSelect = onUserSelect,
                onOpenTransaction = onInfoClick
            )
            if (commentsAndHistoryState.showScrollToTop) {
                // A new action is built on each recomposition while the button shows. Nothing runs
                // until the button is clicked, which launches the scroll on coroutineScope.
                val onActionClick = LaunchScrollAction(
                    scope = coroutineScope,
                    commentsList = commentsList,
                    scrollState = scrollState
                )
                ScrollToTopButton(
                    modifier = Modifier,
                    enabled = enabled,
                    onActionClick = onActionClick,
                    onDismiss = onDismiss,
                    state = commentsAndHistoryState
                )
            }
        }
    }
}
