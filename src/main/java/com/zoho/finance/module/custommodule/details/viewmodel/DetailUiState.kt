package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.compose.runtime.Immutable

/**
 * Where the record details screen stands: not started, loading the record the first time, showing
 * it, reloading it, saving a change to it, or running an action (approve, delete ...) over it.
 */
@Immutable
sealed class DetailUiState {
    data object Idle : DetailUiState()

    data object Loading : DetailUiState()

    data object Loaded : DetailUiState()

    data object Refreshing : DetailUiState()

    data object Updating : DetailUiState()

    data object Processing : DetailUiState()
}
