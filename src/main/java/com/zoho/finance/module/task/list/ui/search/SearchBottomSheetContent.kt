/*
 * Holds the search bottom sheet's arguments and, when invoked, shows SearchBottomSheet with them,
 * ignoring the Int it receives.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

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
        // The stored flags get their lowest bit set before updateChangedFlags, so 6 becomes 7, and
        // that value is passed on instead of the incoming one.
        val updatedChangedFlags = updateChangedFlags(changedFlags or 1)
        val sheet: @Composable () -> Unit = {
            SearchBottomSheet(
                screenState = bottomSheetState,
                viewModel = searchViewModel,
                onSortClick = onDismiss
            )
        }
        (sheet as (Composer, Int) -> Unit).invoke(composer, updatedChangedFlags)
    }
}
