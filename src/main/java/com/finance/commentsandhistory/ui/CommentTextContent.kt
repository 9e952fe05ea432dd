/*
 * Holds every argument for commentTextContent and replays them on invoke, so a comment's text
 * block can be passed around as an object and drawn later inside a composition.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import comments2.CommentsAndHistoryState
import commentui.CommentItem

private class CommentTextContent(
    private val modifier: Modifier,
    private val text: AnnotatedString,
    private val commentUiModel: CommentItem,
    private val onTextClick: (Int) -> Unit,
    private val isEnabled: Boolean,
    private val commentsAndHistoryState: CommentsAndHistoryState
) {
    @Composable
    operator fun invoke() {
        commentTextContent(modifier, text, commentUiModel, onTextClick, isEnabled, commentsAndHistoryState)
    }
}
