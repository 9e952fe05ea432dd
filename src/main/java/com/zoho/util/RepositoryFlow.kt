package com.zoho.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/** What a repository's api block hands back: the server's response. */
sealed class Result<out T> {
    data class Success<T>(val response: T) : Result<T>()
}

/**
 * Emits loading, then runs the API call; its response is handed to dataBaseBlock (to store it locally) and emitted
 * as the success. A failure of either block is emitted as an error with the HTTP code (-1 when there is none).
 * Runs on the IO dispatcher.
 */
fun <T> repositoryFlow(
    apiBlock: suspend () -> Result.Success<T>,
    dataBaseBlock: (suspend (T) -> Unit)? = null,
): Flow<api3.Result<T>> = flow {
    emit(api3.Result.LoadingResult)
    val outcome = try {
        val response = apiBlock().response
        dataBaseBlock?.invoke(response)
        api3.Result.SuccessResult(response)
    } catch (e: HttpException) {
        api3.Result.ErrorResult(e.code(), e.message())
    } catch (e: Exception) {
        api3.Result.ErrorResult(-1, e.message.orEmpty())
    }
    emit(outcome)
}.flowOn(Dispatchers.IO)
