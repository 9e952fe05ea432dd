/*
 * Wraps FilterTypeSheet as a composable function object. The bottom sheet state, view model,
 * search state and user list are captured at construction and passed unchanged to the sheet each
 * time it is invoked. An instance can therefore be handed wherever plain `@Composable () -> Unit`
 * content is expected.
 */
package app.advancedsearch.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.list.ui.advancedsearch.ui.FilterTypeSheet
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchBottomSheetState
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchState
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel

class AdvancedSearchBottomSheetLambda(val advancedSearchBottomSheetState: AdvancedSearchBottomSheetState,
                                val advancedSearchViewModel: AdvancedSearchViewModel,
                                val advancedSearchState: AdvancedSearchState,
                                val users: List<Any?>,
): @Composable () -> kotlin.Unit {

    @Composable
    override fun invoke() {
        FilterTypeSheet(
            advancedSearchBottomSheetState,
            advancedSearchViewModel,
            advancedSearchState,
            users
        )
    }
}
