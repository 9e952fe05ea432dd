/*
 * Maps a delete-contact API result onto the UI state. Errors and loading set mutableUiState
 * directly, while success launches deleteEmailPreferenceContactResult in the given scope.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import api2.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun SenderEmailPreferenceViewModel.deleteEmailPreferenceContact(
    scope: CoroutineScope,
    result: ApiResult<String>,
    organizationContactID: String
) {
    when (result) {
        is ApiResult.ApiError -> mutableUiState.value =
            UiState.Error(result.code, result.message)

        ApiResult.ApiLoading -> mutableUiState.value = UiState.Loading
        is ApiResult.ApiSuccess -> scope.launch {
            deleteEmailPreferenceContactResult(result, organizationContactID)
        }
    }
}
