package com.zoho.finance.module.task.creation.viewmodel

/** Whether the task form can be shown: while its data loads, once it is ready, or after a load failed. */
sealed interface TaskCreateUiState {
    data object Loading : TaskCreateUiState

    data object Content : TaskCreateUiState

    /** A load failed with the server's [code] and [message]; the form still shows. */
    data class Error(val code: Int, val message: String) : TaskCreateUiState
}
