/*
 * Decides what a back press does on the e-way bill screen, using the UI state and dirty flag
 * captured when the action was built.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

class BackPressAction(private val uiState: EWayBillUiState, private val isDirty: Boolean, private val activity: CreateEWayBillActivity) : Function0<Unit> {
    override fun invoke() {
        // Step 2 with no unsaved changes steps back to 1; any other case asks before finishing.
        if (uiState.currentStep == 2 && !isDirty) activity.viewModel.setCurrentStep(1)
        else activity.showExitConfirmationDialog(FinishActivityClickListener(activity))
    }
}
