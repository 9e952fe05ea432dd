/*
 * Wraps the comment delete dialog composable in an object whose invoke draws it with the stored
 * values.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CommentDeleteDialogContent(
    private val modifier: Modifier,
    private val transactionNumber: String,
    private val onDismiss: () -> Unit,
    private val title: String
) {
    @Composable
    operator fun invoke() {
        // title is passed before onDismiss here, unlike the constructor order.
        commentDeleteDialogContent(modifier, transactionNumber, title, onDismiss)
    }
}
