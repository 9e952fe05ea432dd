/*
 * Shows a Material 3 modal bottom sheet and forwards its dismiss request to onDismiss. The opt-in
 * is needed because ModalBottomSheet is marked experimental.
 */
package com.finance.commentsandhistory.richtext

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.finance.commentsandhistory.ui.LaunchScrollAction
import comments2.CommentsAndHistoryState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetComposable(
    modifier: Modifier,
    enabled: Boolean,
    animateToFirstIndex: LaunchScrollAction,
    onDismiss: () -> Unit,
    commentsAndHistoryState: CommentsAndHistoryState
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss
    ) {
    }
}
