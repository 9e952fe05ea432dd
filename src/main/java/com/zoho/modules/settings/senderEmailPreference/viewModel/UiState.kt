package com.zoho.modules.settings.senderEmailPreference.viewModel

/**
 * State of the sender e-mail preference screens: the handlers set Loading while a request runs,
 * Success once its result is applied and Error with the server's code and message.
 */
sealed class UiState<out T> {
    data object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val errorCode: Int, val errorMessage: String) : UiState<Nothing>()
}
