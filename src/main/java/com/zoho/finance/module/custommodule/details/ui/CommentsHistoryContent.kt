package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import collections.toStableList
import com.finance.commentsandhistory.ui.CommentsAndHistorySheet
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.task.detail.ui.NoOpStringAction
import commentshistory.rememberCommentsPreviewState as rememberCommentsHistoryState
import components.BottomSheetState2

@Composable
fun CommentsHistoryContent(
    viewModel: CustomModuleDetailViewModel,
    state: BottomSheetState2
) {
    // The record's own comments (its details carry them), under the record's id and its module,
    // whose comments path the sheet deletes through; a missing record id becomes an empty string.
    val detail by viewModel.detailsState.collectAsStateWithLifecycle()
    val commentsState = rememberCommentsHistoryState(
        detail.moduleRecord?.comments.orEmpty().toStableList(),
        viewModel.getRecordId() ?: "",
        viewModel.getModuleApiName()
    )
    // A comment typed in the sheet is added to the record through the view model.
    commentsState.onAddComment = { comment, _ -> viewModel.addComment(comment) }
    CommentsAndHistorySheet(
        commentsState,
        NoOpStringAction(),
        false,
        remember(state) { { state.hide() } }
    )
}
