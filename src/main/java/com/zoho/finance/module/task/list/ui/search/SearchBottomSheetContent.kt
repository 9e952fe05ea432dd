package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

/**
 * Restartable wrapper for SearchBottomSheet holding the captured arguments.
 */
class SearchBottomSheetContent(
    val bottomSheetState: SearchBottomSheetState,
    val searchViewModel: TaskSearchViewModel,
    val onDismiss: SheetCloseOrCustomizeAction,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        // Setting bit 1 makes the sheet recompose when this scope restarts.
        val updatedChangedFlags = updateChangedFlags(changedFlags or 1)
        SearchBottomSheet(
            bottomSheetState = bottomSheetState,
            searchViewModel = searchViewModel,
            onDismiss = onDismiss,
            composer,
            updatedChangedFlags
        )
    }
}
