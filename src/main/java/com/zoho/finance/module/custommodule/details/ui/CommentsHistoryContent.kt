package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.grid.d0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.finance.commentsandhistory.ui.CommentsAndHistorySheet
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import comments.rememberCommentsHistoryState
import components.BottomSheetState2
import sources.ListSource

@Composable
fun CommentsHistoryContent(
    viewModel: CustomModuleDetailViewModel,
    state: BottomSheetState2
) {
    // Starts with an empty list, and a null operator id becomes an empty string.
    val commentsState = rememberCommentsHistoryState(
        ListSource(emptyList()),
        viewModel.entityId(),
        viewModel.operatorId() ?: ""
    )
    CommentsAndHistorySheet(
        commentsState,
        d0(1),
        false,
        remember(state) { SheetDismissAction(state, 0) }
    )
}
