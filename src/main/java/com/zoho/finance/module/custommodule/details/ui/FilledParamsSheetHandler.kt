/*
 * Receives parameters filled in a bottom sheet, stores a submit action for them on the sheet
 * state, then hides the sheet.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.ApprovalAction
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import components.SheetValue

internal class FilledParamsSheetHandler(private val state: BottomSheetState2, private val viewModel: CustomModuleDetailViewModel, private val dialog: ApprovalAction) : (List<Any>) -> Unit {

    override fun invoke(filledParams: List<Any>) {
        // Submission is deferred here, not performed; the stored action captures filledParams.
        state.onComplete = FilledParamsSubmitAction(viewModel, dialog, filledParams)
        state.sheetValue.value = SheetValue.Hidden
    }
}
