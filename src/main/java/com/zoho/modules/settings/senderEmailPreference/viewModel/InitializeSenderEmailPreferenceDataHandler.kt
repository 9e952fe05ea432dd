/*
 * Turns the result of loading sender email preferences into UI state. Errors and loading are
 * written to the view model's mutableUiState straight away. A success is passed to
 * InitializeSenderEmailPreferenceDataSuccess in a new coroutine on the given scope.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitializeSenderEmailPreferenceDataHandler(
    private val viewModel: SenderEmailPreferenceViewModel,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke(result: ApiResult<SenderEmailPreferenceResponseModel>) {

        val onApiSuccessAction: suspend (ApiResult.ApiSuccess<SenderEmailPreferenceResponseModel>) -> Unit = {
            InitializeSenderEmailPreferenceDataSuccess(viewModel).invoke(it)
        }

        when(result) {
            is ApiResult.ApiError -> viewModel.mutableUiState.value = UiState.Error(
                errorCode = result.errorCode,
                errorMessage = result.errorMessage
            )
            ApiResult.ApiLoading -> viewModel.mutableUiState.value = UiState.Loading
            is ApiResult.ApiSuccess -> {
                // The launch is not joined, so invoke returns before the success work finishes,
                // and a later result may be handled first.
                scope.launch {
                    onApiSuccessAction(result)
                }
            }
        }
    }
}
