/*
 * Acts as one click handler for two dialog actions and casts its two captured values according to
 * the action kind before using them.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

// Kind 0 confirms the approve dialog; any other kind runs the add action and closes the bottom sheet.
class DialogActions(
    val actionKind: Int,
    val firstCaptured: Any,
    val secondCaptured: Any
) : () -> Unit {

    override fun invoke() {
        when (actionKind) {
            // The confirm dialog is hidden before the view model is asked to perform the approve
            // action.
            0 -> {
                val creationViewModel = firstCaptured as CustomFieldCreationViewModel
                val showApproveConfirmDialog = secondCaptured as MutableState<Boolean>
                showApproveConfirmDialog.value = false
                creationViewModel.performAction("approve")
            }

            else -> {
                // For any kind other than 0, both captured values must be no-argument functions.
                val onAddButtonClicked = firstCaptured as () -> Unit
                val onBottomSheetClose = secondCaptured as () -> Unit
                // The add action runs first, and the bottom sheet closes afterwards.
                onAddButtonClicked()
                onBottomSheetClose()
            }
        }
    }
}
