/*
 * Opens the bottom sheet fully expanded with MenuSheetContent, which shows the reject-reason
 * dialog for the given view model.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import components.SheetValue
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.menuSheetSetup(
    state: BottomSheetState2,
    viewModel: CustomModuleDetailViewModel
) {
    state.show(sheetValue = SheetValue.Expanded) {
        MenuSheetContent(
            viewModel = viewModel, state = state
        )
    }
}
