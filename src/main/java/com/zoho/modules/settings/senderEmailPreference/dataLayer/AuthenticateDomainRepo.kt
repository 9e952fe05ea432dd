/*
 * Turns the two sender-domain endpoints into flows. Each repo method passes its endpoint call and
 * a JSON key to load. load emits loading, then runs the call through safeApiCall. On success it
 * picks that key's object out of the response body and builds the requested type from it with the
 * app's Gson.
 */
package com.zoho.modules.settings.senderEmailPreference.dataLayer

import api2.ApiResult
import authentication.AuthenticationState
import authentication.DkimRecord
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.safeApiCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The sender domain endpoints: the DKIM record to publish, and the check that it is published.
 */
interface AuthenticateDomainApi {
    /**
     * Each entry of the map is sent as a query parameter of the GET.
     */
    @GET("settings/emails/domains/dkim")
    suspend fun getDkimAndSpf(@QueryMap params: Map<String, String>): ResponseBody?

    @POST("settings/emails/domains/authenticate")
    suspend fun authenticateDomain(@Body body: RequestBody): ResponseBody?
}

/**
 * Each flow emits ApiLoading, then one ApiError or ApiSuccess; the calls run on Dispatchers.IO.
 */
class AuthenticateDomainRepo @Inject constructor(
    private val api: AuthenticateDomainApi,
) {
    /**
     * The key names the top-level JSON object that holds the payload, and Gson builds type from
     * that object alone.
     */
    private fun <T> load(type: Class<T>, key: String, call: suspend () -> ResponseBody?): Flow<ApiResult<T>> = flow {
        emit(ApiResult.ApiLoading)
        when (val response = safeApiCall(Dispatchers.IO) { call() }) {
            is com.zoho.invoice.util.ApiResult.Failure -> emit(ApiResult.ApiError(response.code, response.errorMessage))
            is com.zoho.invoice.util.ApiResult.Success -> {
                // A null or empty body is parsed as "{}". A body that is not JSON makes the
                // JSONObject constructor throw out of the flow.
                val json = JSONObject((response.value as ResponseBody?)?.string().orEmpty().ifEmpty { "{}" })
                // When the key is absent, Gson gets "{}", so the success still carries an object,
                // with its fields left unset, and not null.
                val data = json.optJSONObject(key) ?: JSONObject()
                emit(ApiResult.ApiSuccess(BaseAppDelegate.gson.fromJson(data.toString(), type)))
            }
        }
    }

    /**
     * The answer's domain_authentication object becomes the AuthenticationState.
     */
    fun authenticateDomain(body: RequestBody): Flow<ApiResult<AuthenticationState>> =
        load(AuthenticationState::class.java, "domain_authentication") { api.authenticateDomain(body) }

    /**
     * The answer's dkim_record object becomes the DkimRecord.
     */
    fun fetchDkimAndSpf(params: Map<String, String>): Flow<ApiResult<DkimRecord>> =
        load(DkimRecord::class.java, "dkim_record") { api.getDkimAndSpf(params) }
}
