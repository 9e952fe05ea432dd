package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.compose.runtime.Immutable

/**
 * Tells the initial screen load apart from a later operation, so each can show its own progress.
 */
@Immutable
sealed class LoadState2 {
    data object InitialLoading : LoadState2()

    data object Success : LoadState2()

    data class Error(val code: Int, val message: String) : LoadState2()

    data object OperationLoading : LoadState2()
}
