package com.finance.commentsandhistory.ui

import comments2.CommentsAndHistoryState

/** Lambda that calls [CommentsAndHistoryState.saveHandler] then dismisses the dialog. */
class DismissDialogAction(
    val commentsAndHistoryState: CommentsAndHistoryState,
    val dismissDialog: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // saveHandler may be null, in which case only the dismiss runs; the save always runs
        // before dismissal.
        commentsAndHistoryState.saveHandler?.invoke()
        dismissDialog()
    }
}
