/*
 * Wraps AdvancedSearchBottomSheet as a composable function object. The dismiss action and view
 * model are captured once, so the sheet can be passed around as plain `@Composable () -> Unit`
 * content and drawn on each invocation.
 */
package app.advancedsearch.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.list.ui.advancedsearch.ui.AdvancedSearchBottomSheet
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import com.zoho.finance.module.task.list.ui.search.SheetCloseOrCustomizeAction

class BottomSheetDismissContent(val onDismiss: SheetCloseOrCustomizeAction, val advancedSearchViewModel: AdvancedSearchViewModel,) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AdvancedSearchBottomSheet(onDismiss, advancedSearchViewModel)
    }
}
