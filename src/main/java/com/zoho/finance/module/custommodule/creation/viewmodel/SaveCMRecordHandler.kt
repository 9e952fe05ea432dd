/*
 * Forwards a save-record result to the view model's shared handleResponse, together with the
 * h(viewModel, 1) argument and a SaveCMRecordSuccessHandler bound to the id of the record being
 * edited.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import api3.Result
import app.lookup.CustomRecordResponse
import com.stripe.android.link.h
import kotlinx.coroutines.CoroutineScope

internal class SaveCMRecordHandler(
    private val viewModel: CustomFieldCreationViewModel,
    private val scope: CoroutineScope,
    private val editRecordId: String
) {
    suspend operator fun invoke(result: Result<CustomRecordResponse>) {
        CustomFieldCreationViewModel.handleResponse(
            viewModel, scope, result,
            h(viewModel, 1),
            SaveCMRecordSuccessHandler(viewModel, editRecordId),
            10
        )
    }
}
