/*
 * Collects formula-calculation results and writes each usable value into the view model's field
 * values under one field's name. It then clears that field from the loading set.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import api3.Result
import app.lookup.FormulaCalculateResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AggregateFormulaCollector(
    private val viewModel: CustomFieldCreationViewModel,
    private val fieldApiName: String,
    private val returnDataType: String?
) : FlowCollector<Result<FormulaCalculateResponse>> {
    override suspend fun emit(value: Result<FormulaCalculateResponse>) {
        if (value is Result.SuccessResult) {
            val formulaResult = value.data.formulaResult
            // Only a non-null, non-JSON-null primitive passes: a primitive 42 becomes "42", while
            // a JSON null, an object or an array leaves the field values untouched.
            val resultValue = formulaResult?.result.takeIf { it?.isJsonNull == false && it.isJsonPrimitive }?.asString
            if (resultValue != null) {
                viewModel.fieldValues.update { current ->
                    current.copy(values = current.values + (fieldApiName to CustomFieldCreationViewModel.toFieldValue(viewModel, resultValue, returnDataType)))
                }
            }
            // Success with or without a value, and error, both clear the loading entry; any other
            // Result kind leaves it set.
            viewModel.loadingFields.update { it - fieldApiName }
        } else if (value is Result.ErrorResult) {
            viewModel.loadingFields.update { it - fieldApiName }
        }
    }
}
