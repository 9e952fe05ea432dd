/*
 * Applies a value picked in a selection sheet: the target decides which form field the view model
 * updates, and afterwards the shared selection target state is reset to null.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel

class SelectionFieldHandler(
    private val target: SelectionTarget,
    private val viewModel: TaxRegistrationViewModel,
    private val selectionTargetState: MutableState<SelectionTarget?>
) : (String) -> Unit {
    override fun invoke(fieldValue: String) {
        // Picking under TaxRegType updates the Type field, not a field named TaxRegType.
        when (target) {
            SelectionTarget.TaxRegLabel -> viewModel.updateField(TaxRegistrationField.TaxRegLabel, fieldValue)
            SelectionTarget.TaxRegType -> viewModel.updateField(TaxRegistrationField.Type, fieldValue)
        }
        selectionTargetState.value = null
    }
}
