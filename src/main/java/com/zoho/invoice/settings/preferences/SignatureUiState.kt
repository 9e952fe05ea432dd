package com.zoho.invoice.settings.preferences

/** The state of a request a screen waits on: running, its data, or the error to show. */
sealed class SignatureUiState<out T> {
    data object Loading : SignatureUiState<Nothing>()

    data class Success<out T>(val data: T) : SignatureUiState<T>()

    data class Error(val message: String) : SignatureUiState<Nothing>()
}
