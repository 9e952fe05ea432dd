package com.zoho.finance.module.task.list.ui.search

/** Whether a sheet of the search screens is open, and which one. */
data class SearchBottomSheetState(
    val isVisible: Boolean = false,
    val type: SearchBottomSheetType = SearchBottomSheetType.NONE,
)
