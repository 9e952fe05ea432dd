/*
 * Handles an exit request on the e-way bill screen by either confirming before finishing or
 * stepping back.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.runtime.State
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

class ExitConfirmationAction(private val activity: CreateEWayBillActivity, private val isDirty: Boolean, private val uiState: State<EWayBillUiState>) : Function0<Unit> {
    override fun invoke() {
        // The step is read from State at click time. A confirmation is shown on step 1, when
        // editing existing details, or when there are unsaved changes; otherwise the screen
        // returns to step 1.
        if (uiState.value.currentStep == 1 || activity.sourceScreen == "edit_e_Way_bill_details" || isDirty) {
            activity.showExitConfirmationDialog(ConfirmDialogClickListener(activity, action = 0))
        } else activity.viewModel.setCurrentStep(1)
    }
}
