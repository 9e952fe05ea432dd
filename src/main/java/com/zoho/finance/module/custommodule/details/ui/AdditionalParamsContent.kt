/*
 * Shows the additional-parameters sheet for an approval action. The parameter list comes from the
 * dialog and the form is driven by AdditionalParamsViewModel. The submit and dismiss handlers are
 * built from the sheet state, the detail view model and the dialog.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.custommodule.details.viewmodel.AdditionalParamsViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.ApprovalAction
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2

@Composable
fun AdditionalParamsContent(
    dialog: ApprovalAction.AdditionalParamsInput,
    additionalParamsViewModel: AdditionalParamsViewModel,
    state: BottomSheetState2,
    viewModel: CustomModuleDetailViewModel
) {
    // Both handlers are built again on every recomposition, because neither call is wrapped in
    // remember.
    AdditionalParamsSheet(
        params = dialog.additionalParams,
        viewModel = additionalParamsViewModel,
        onSubmit = filledParamsSheetHandler(state, viewModel, dialog),
        onDismissClick = multiActionCallback(0, state, viewModel)
    )
}
