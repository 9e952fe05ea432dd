/*
 * Runs one formula calculation by collecting the repository's observeRecord flow for the request
 * with a FormulaResultCollector, so each emitted result reaches the given callbacks.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import app.lookup.FormulaCalculateRequest
import com.zoho.finance.core.custommodules.model.FieldValue

internal class FormulaCalculationRunner(
    private val viewModel: CustomFieldCreationViewModel,
    private val request: FormulaCalculateRequest,
    private val onSuccess: (String, FieldValue) -> Unit,
    private val fieldApiName: String,
    private val returnDataType: String,
    private val onFinish: ((String) -> Unit)?
) {
    /**
     * Suspends until the flow completes, as collect does.
     */
    suspend operator fun invoke() {
        viewModel.creationRepository.observeRecord(request).collect(
            FormulaResultCollector(onSuccess, fieldApiName, viewModel, returnDataType, onFinish)
        )
    }
}
