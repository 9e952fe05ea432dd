package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

/**
 * The top bar's close (step 1) or back (step 2) icon. A read-only bill just closes; on step 2
 * with nothing changed, back returns to step 1; otherwise leaving is confirmed first.
 */
class TopBarIconClickAction(
    private val activity: CreateEWayBillActivity,
    private val uiState: EWayBillUiState,
    private val isReadOnly: Boolean,
) : () -> Unit {
    override fun invoke() {
        when {
            isReadOnly -> activity.finish()
            uiState.currentStep == 2 && !uiState.isDirty -> activity.viewModel.setCurrentStep(1)
            else -> activity.showExitConfirmationDialog(FinishActivityClickListener(activity))
        }
    }
}
