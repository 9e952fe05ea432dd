/*
 * Turns each formula-calculation result into a FieldValue for one field and hands it to the
 * onSuccess callback. It then reports completion through the optional onFinish callback and leaves
 * state changes to the caller.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import api3.Result
import app.lookup.FormulaCalculateResponse
import com.zoho.finance.core.custommodules.model.FieldValue
import kotlinx.coroutines.flow.FlowCollector

internal class FormulaResultCollector(
    private val onSuccess: (String, FieldValue) -> Unit,
    private val fieldApiName: String,
    private val viewModel: CustomFieldCreationViewModel,
    private val returnDataType: String,
    private val onFinish: ((String) -> Unit)?
) : FlowCollector<Result<FormulaCalculateResponse>> {
    override suspend fun emit(value: Result<FormulaCalculateResponse>) {
        if (value is Result.SuccessResult) {
            val formulaResult = value.data.formulaResult
            // Only non-null primitives pass, so a JSON null, an object or an array skips
            // onSuccess.
            val resultValue = formulaResult?.result.takeIf { it?.isJsonNull == false && it.isJsonPrimitive }?.asString
            if (resultValue != null) {
                val fieldValue = CustomFieldCreationViewModel.toFieldValue(viewModel, resultValue, returnDataType)
                onSuccess(fieldApiName, fieldValue)
            }
            // onFinish runs after success, with or without a value, and after error; other Result
            // kinds trigger neither callback.
            onFinish?.invoke(fieldApiName)
        } else if (value is Result.ErrorResult) {
            onFinish?.invoke(fieldApiName)
        }
    }
}
