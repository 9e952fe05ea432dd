/*
 * Resets the additional-parameters form, then opens it in an expanded bottom sheet. The reset runs
 * first so that the sheet's first composition reads a blank form, an idle request status and no
 * pending submission, rather than leftovers from an earlier approval dialog.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.AdditionalParamsViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.ApprovalAction
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import components.SheetValue
import kotlinx.coroutines.CoroutineScope
import models.AdditionalParamsFormState
import status.RequestStatus

internal suspend fun CoroutineScope.additionalParamsSetup(
    additionalParamsViewModel: AdditionalParamsViewModel,
    state: BottomSheetState2,
    dialog: ApprovalAction,
    viewModel: CustomModuleDetailViewModel
) {
    // Clear what a previous dialog left in the view model and its saved state
    additionalParamsViewModel.formState.value = AdditionalParamsFormState(0)
    additionalParamsViewModel.requestStatus.value = RequestStatus.Idle
    additionalParamsViewModel.pendingSubmission = null
    additionalParamsViewModel.savedStateHandle.remove<Any>("cm_ap_state")

    // Then open the dialog
    state.show(sheetValue = SheetValue.Expanded) {
        // The cast needs dialog to be an ApprovalAction.AdditionalParamsInput; any other subtype
        // throws ClassCastException when the sheet content composes.
        AdditionalParamsContent(
            dialog = dialog as ApprovalAction.AdditionalParamsInput,
            additionalParamsViewModel = additionalParamsViewModel,
            state = state,
            viewModel = viewModel
        )
    }
}
