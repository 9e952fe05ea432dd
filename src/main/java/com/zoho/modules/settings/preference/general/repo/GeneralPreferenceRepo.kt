package com.zoho.modules.settings.preference.general.repo

import api2.ApiResult
import app.product.address.AddressFormatData
import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import settings.api.GeneralPreferenceApi

/**
 * The organisation's general preferences on the server (settings/preferences/general): read them,
 * preview an address format, save them. Each call is a flow that reports loading, then the answer
 * or the server's error.
 */
class GeneralPreferenceRepo @Inject constructor(private val api: GeneralPreferenceApi) {

    fun fetchGeneralPreference(): Flow<ApiResult<GeneralPreferenceResponse>> = request { api.getGeneralPreferences() }

    /** The organisation address as the given format lays it out. */
    fun fetchOrgAddressPreview(addressFormatJson: String): Flow<ApiResult<AddressFormatData?>> =
        request { api.previewOrgAddress(addressFormatJson.toRequestBody(JSON)).data }

    fun saveGeneralPreference(preferenceJson: String): Flow<ApiResult<GeneralPreferenceResponse>> =
        request { api.updateGeneralPreferences(preferenceJson.toRequestBody(JSON)) }

    private fun <T> request(call: suspend () -> T): Flow<ApiResult<T>> = flow {
        emit(ApiResult.ApiLoading)
        val outcome = try {
            ApiResult.ApiSuccess(call())
        } catch (e: HttpException) {
            // The server's JSON answer carries its own code and message.
            val answer = runCatching { JSONObject(e.response()?.errorBody()?.string().orEmpty()) }.getOrNull()
            ApiResult.ApiError(answer?.optInt("code", e.code()) ?: e.code(), answer?.optString("message", e.message()) ?: e.message())
        } catch (e: Exception) {
            ApiResult.ApiError(-1, e.message.orEmpty())
        }
        emit(outcome)
    }.flowOn(Dispatchers.IO)

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
