/*
 * Submit action: it clears focus, then calls validateAndProceed with a ViewModelActionRunner built
 * from the same view model with tag 0.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class FocusClearAndSubmitLambda(
    val focusManager: FocusManager,
    val viewModel: CustomFieldCreationViewModel,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        viewModel.validateAndProceed(context, ViewModelActionRunner(viewModel, 0))
    }
}
