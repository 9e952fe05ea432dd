package com.stripe.android.link.ui.wallet

import com.zoho.finance.module.task.list.ui.search.SearchBottomSheetState
import com.zoho.finance.module.task.list.ui.search.SearchBottomSheetType
import com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel

/** Merged click actions; kind 2 (the task search's criteria chips): reopens the advanced search sheet. */
class OpenAdvancedSearchAction(
    val target: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as TaskSearchViewModel).bottomSheetState.value =
                SearchBottomSheetState(true, SearchBottomSheetType.ADVANCED_SEARCH)
        }
    }
}
