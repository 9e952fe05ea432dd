package com.zoho.modules.settings.senderEmailPreference.ui

/**
 * Outcome of a sender e-mail request as the navigation reacts to it: its data, or the server's
 * error (a toast).
 */
sealed interface State<out T> {
    data class Success<out T>(val data: T) : State<T>

    sealed interface Error : State<Nothing> {
        data class ApiError(val errorCode: Int, val errorMessage: String) : Error
    }
}
