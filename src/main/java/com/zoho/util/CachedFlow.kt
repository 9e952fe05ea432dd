package com.zoho.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the cached value first; then, when [shouldFetch] answers true for it, fetches from the
 * server and emits the server's answer turned into the model by [toModel] (which may store it).
 */
fun <T, R> cachedFlow(
    fromCache: suspend () -> T,
    fromServer: suspend () -> R,
    toModel: suspend (R) -> T,
    shouldFetch: (Any?) -> Any?,
): Flow<T> = flow {
    val cached = fromCache()
    emit(cached)
    if (shouldFetch(cached) == true) {
        emit(toModel(fromServer()))
    }
}
