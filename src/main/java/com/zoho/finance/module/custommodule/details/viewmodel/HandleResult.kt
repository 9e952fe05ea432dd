package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands a repository result on: its data to [onSuccess]; an error to [onError] (in [this] scope),
 * or, without one, to [errorNavigation]. Loading is not reported.
 */
internal fun <T> CoroutineScope.handleResult(
    result: Result<T>,
    errorNavigation: () -> Unit = {},
    onError: (suspend (Result.ErrorResult) -> Unit)? = null,
    onSuccess: (Result.SuccessResult<T>) -> Unit,
) {
    when (result) {
        is Result.SuccessResult -> onSuccess(result)
        is Result.ErrorResult -> if (onError != null) launch { onError(result) } else errorNavigation()
        Result.LoadingResult -> Unit
    }
}
