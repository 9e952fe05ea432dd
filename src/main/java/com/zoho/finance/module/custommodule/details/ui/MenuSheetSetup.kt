package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.SheetHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the menu sheet at full height rather than wrapping its content, with the reject reason
 * dialog inside.
 */
internal suspend fun CoroutineScope.menuSheetSetup(
    state: SheetHostState,
    viewModel: CustomModuleDetailViewModel
) {
    state.show(useWrapContentHeight = false) {
        MenuSheetContent(
            viewModel = viewModel, state = state
        )
    }
}
