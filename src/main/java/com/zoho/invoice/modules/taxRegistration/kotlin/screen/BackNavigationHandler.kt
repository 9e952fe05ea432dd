/*
 * Handles back presses on the tax registration form by showing a discard dialog or navigating
 * back.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import app.navigation2.BackPressAction

internal class BackNavigationHandler(
   val viewModel: TaxRegistrationViewModel,
   val onNavigateBack: BackPressAction,
   val showDiscardDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val form = viewModel.initialFormState
        // With no initial form captured, back navigates directly; a current form that differs from
        // it raises the discard dialog instead.
        if (form != null && form != viewModel.uiState.value.formState)
            showDiscardDialogState.value = true
        else onNavigateBack()
    }
}
