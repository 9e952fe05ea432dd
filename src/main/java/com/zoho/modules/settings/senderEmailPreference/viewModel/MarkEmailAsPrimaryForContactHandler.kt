/*
 * Maps the result of marking an email as primary onto the view model's UI state. Error and loading
 * set mutableUiState directly. A success hands the result, together with the organizationContactId
 * given at construction, to MarkEmailAsPrimaryForContactSuccess in a coroutine launched on the
 * scope.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarkEmailAsPrimaryForContactHandler(
    private val viewModel: SenderEmailPreferenceViewModel,
    private val scope: CoroutineScope,
    private val organizationContactId: String,
) {

    suspend operator fun invoke(result: ApiResult<String>) {

        val onApiSuccessAction: suspend (ApiResult.ApiSuccess<String>) -> Unit = {
            MarkEmailAsPrimaryForContactSuccess(
                viewModel = viewModel,
                organizationContactId = organizationContactId
            ).invoke(it)
        }

        when(result) {
            is ApiResult.ApiError -> viewModel.mutableUiState.value = UiState.Error(
                errorCode = result.errorCode,
                errorMessage = result.errorMessage
            )
            ApiResult.ApiLoading -> viewModel.mutableUiState.value = UiState.Loading
            is ApiResult.ApiSuccess -> {
                // Not awaited, so invoke returns while the success work may still be running.
                scope.launch {
                    onApiSuccessAction(result)
                }
            }
        }
    }
}
