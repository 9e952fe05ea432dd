/*
 * Wraps the comments bottom sheet composable so that it can be passed around and drawn later. All
 * six values are fixed at construction, so a changed visibility or state needs a new instance.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import comments2.CommentsAndHistoryState
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel

private class CommentsBottomSheetContent(
    private val modifier: Modifier,
    private val commentsAndHistoryState: CommentsAndHistoryState,
    private val onDetailsClick: (String, String) -> Unit,
    private val isVisible: Boolean,
    private val viewModel: CommentsAndHistoryViewModel,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        commentsBottomSheetContent(modifier, commentsAndHistoryState, onDetailsClick, isVisible, viewModel, onDismiss)
    }
}
