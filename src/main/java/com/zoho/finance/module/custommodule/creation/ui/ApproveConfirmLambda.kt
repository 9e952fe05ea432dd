/*
 * Click handler for approving: it clears focus, then asks the view model to validate and proceed,
 * passing the invoke of a DropdownDialogFunction0 built on the approve-confirm dialog state as the
 * follow-up step.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.foundation.text.input.internal.DropdownDialogFunction0
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class ApproveConfirmLambda(
    val focusManager: FocusManager,
    val viewModel: CustomFieldCreationViewModel,
    val context: Context,
    val showApproveConfirmDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Focus is cleared first, so no field is still being edited when validation runs.
        focusManager.clearFocus()
        viewModel.validateAndProceed(
            context,
            DropdownDialogFunction0(showApproveConfirmDialogState, 2)::invoke
        )
    }
}
