/*
 * Maps the result of verifying a sender email onto the view model's UI state. An error becomes
 * UiState.Error, and a success is passed to VerifyEmailPreferenceContactSuccess in a coroutine
 * launched on the scope.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VerifyEmailPreferenceContactHandler(
    private val viewModel: SenderEmailPreferenceViewModel,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke(result: ApiResult<String>) {

        val onApiSuccessAction: suspend (ApiResult.ApiSuccess<String>) -> Unit = {
            VerifyEmailPreferenceContactSuccess(viewModel).invoke(it)
        }

        when(result) {
            is ApiResult.ApiError -> viewModel.mutableUiState.value = UiState.Error(
                errorCode = result.errorCode,
                errorMessage = result.errorMessage
            )
            // Loading leaves the current UI state unchanged, unlike the other handlers, which show
            // UiState.Loading.
            ApiResult.ApiLoading -> {}
            is ApiResult.ApiSuccess -> {
                scope.launch {
                    onApiSuccessAction(result)
                }
            }
        }
    }
}
