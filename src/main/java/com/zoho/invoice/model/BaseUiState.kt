package com.zoho.invoice.model

/**
 * The part of a screen's state that every API-backed screen shares: a request in progress, the
 * error of the last one, and, after a save or delete went through, the message to show.
 */
data class BaseUiState(
    val isLoading: Boolean = false,
    var errorState: ErrorState? = null,
    val isDetailsSavedOrDeleted: Boolean = false,
    val toastMessage: String? = null,
)
