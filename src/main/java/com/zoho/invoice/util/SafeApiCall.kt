package com.zoho.invoice.util

import com.zoho.finance.clientapi.core.AbstractApiRequestController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Runs one Retrofit call on the dispatcher and gives its body, or the failure: an HTTP error
 * carries the "code" and "message" of the server's JSON answer (the status code when the answer
 * has none), and a call that got no answer carries NO_RESPONSE.
 */
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ApiResult<out T> =
    withContext(dispatcher) {
        try {
            ApiResult.Success(apiCall())
        } catch (e: HttpException) {
            val body = try {
                e.response()?.errorBody()?.string()
            } catch (ioe: Exception) {
                null
            }
            val json = try {
                body?.let { JSONObject(it) }
            } catch (je: Exception) {
                null
            }
            ApiResult.Failure(json?.optInt("code", e.code()) ?: e.code(), json?.optString("message", e.message()) ?: e.message(), null)
        } catch (e: java.io.IOException) {
            ApiResult.Failure(AbstractApiRequestController.NO_RESPONSE, e.message ?: "", null)
        }
    }

