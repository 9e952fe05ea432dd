package com.zoho.finance.module.custommodule.creation.viewmodel

import android.content.Context
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import customfield.CustomFieldValidator
import customfield.FieldValidationParams
import kotlin.jvm.internal.Ref

/**
 * Stores the field's api name in [firstErrorApiName], validates the field and adds the
 * result to the view model's field validation state.
 */
class FieldValidationHandler(
    private val firstErrorApiName: Ref.ObjectRef<String?>,
    private val viewModel: CustomFieldCreationViewModel,
    private val context: Context
) : Function1<FieldValidationParams, Unit> {
    override fun invoke(params: FieldValidationParams) {
        // Set before validating, so it holds the name of the last field passed in, whatever its
        // result.
        firstErrorApiName.element = params.name
        val result = CustomFieldValidator.validateField(params, context)
        // A new state object is assigned rather than mutating the map, so observers see a changed
        // value; a repeated name replaces its earlier result.
        viewModel.fieldValidationState.value = CustomModuleFieldValidationState(
            viewModel.fieldValidationState.value.value + (params.name to result)
        )
    }
}
