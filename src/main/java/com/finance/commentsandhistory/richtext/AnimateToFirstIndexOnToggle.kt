/*
 * Runs when the comment field's focus changes. Only on gaining focus does it fire the scroll
 * action and then launch an animated scroll to the list's first visible item index, read when the
 * coroutine runs. Losing focus does nothing.
 */
package com.finance.commentsandhistory.richtext

import androidx.compose.foundation.lazy.LazyListState
import com.finance.commentsandhistory.ui.LaunchScrollAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnimateToFirstIndexOnToggle(
    private val animateToFirstIndex: LaunchScrollAction,
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState
) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            animateToFirstIndex.invoke()
            scope.launch {
                lazyListState.animateScrollToItem(lazyListState.firstVisibleItemIndex)
            }
        }
    }
}
