/*
 * Models a screen's load result as Success carrying data, or as Loading or Error, which carry
 * nothing.
 */
package com.zoho.invoice.handler.common.localDataStore

sealed class UiState<out T> {
    /**
     * SUCCESS STATE
     */
    data class Success<T>(val data: T) : UiState<T>()

    /**
     * LOADING STATE
     */
    data object Loading : UiState<Nothing>()

    /**
     * ERROR STATE
     */
    data object Error : UiState<Nothing>()
}
