/*
 * Validates one field and records the result under the field's name in the view model's secondary
 * validation state. It also stores that name in a shared reference that the caller can read
 * afterwards.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import android.content.Context
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import customfield.CustomFieldValidator
import customfield.FieldValidationParams
import kotlin.jvm.internal.Ref

class FieldValidationStateUpdater(
    private val firstErrorApiName: Ref.ObjectRef<String?>,
    private val viewModel: CustomFieldCreationViewModel,
    private val context: Context
) : Function1<FieldValidationParams, Unit> {
    override fun invoke(params: FieldValidationParams) {
        firstErrorApiName.element = params.name
        val error = CustomFieldValidator.validateField(params, context)
        // Adding the pair to the map replaces any earlier result stored under the same name.
        viewModel.secondaryFieldValidationState.value = CustomModuleFieldValidationState(
            viewModel.secondaryFieldValidationState.value.value + (params.name to error)
        )
    }
}
