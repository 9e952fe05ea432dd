/*
 * Click handler for the scroll-to-top button. It runs the scroll to the first comment on the
 * caller's coroutine scope.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import commentitems.CommentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lambda that triggers [scrollToFirstComment] on a coroutine for the "scroll-to-top" button. */
class LaunchScrollAction(
    val scope: CoroutineScope,
    val commentsList: State<SnapshotStateList<CommentItem>>,
    val scrollState: LazyListState
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the click handler does not wait. Cancelling scope cancels a
        // scroll that is still running.
        scope.launch {
            scrollToFirstComment(commentsList, scrollState)
        }
    }
}
