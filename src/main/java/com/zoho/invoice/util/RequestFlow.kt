package com.zoho.invoice.util

import api2.ApiResult as DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One Retrofit call as a flow of its state: loading, then its body, or the server's error (code
 * and message, as safeApiCall reads them).
 */
fun <T> requestFlow(block: suspend () -> T): Flow<DataState<T>> = flow {
    emit(DataState.ApiLoading)
    when (val result = safeApiCall(Dispatchers.IO, block)) {
        is ApiResult.Success -> emit(DataState.ApiSuccess(result.value))
        is ApiResult.Failure -> emit(DataState.ApiError(result.code, result.errorMessage))
    }
}
