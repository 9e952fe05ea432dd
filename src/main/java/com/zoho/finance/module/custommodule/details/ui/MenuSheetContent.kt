/*
 * Shows the reject-reason dialog. Its dismiss and reject handlers are both built around the detail
 * view model, and the reject handler also takes the sheet state.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composable
import coil.compose.k_2
import com.zoho.finance.core.ui.components.SheetAction
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import app.feedback.reject.RejectReasonDialog

@Composable
fun MenuSheetContent(
    viewModel: CustomModuleDetailViewModel, state: BottomSheetState2
) {
    RejectReasonDialog(
        onDismiss = k_2(viewModel, 1),
        onReject = SheetAction(1, state, viewModel),
    )
}
