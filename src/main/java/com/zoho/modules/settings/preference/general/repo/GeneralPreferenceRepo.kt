package com.zoho.modules.settings.preference.general.repo

import android.content.Context
import api2.ApiResult
import app.product.address.AddressFormatData
import app.product.address.DataResponse
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The organisation's general preferences on the server: read them, preview an address format,
 * save them. Each call is a flow that reports loading, then the answer or the error.
 */
class GeneralPreferenceRepo @Inject constructor(@ApplicationContext private val context: Context) {

    fun fetchGeneralPreference(): Flow<ApiResult<GeneralPreferenceResponse>> =
        request({ it.sendGETRequest(PREFERENCES, "", "&formatneeded=true") }) {
            BaseAppDelegate.gson.fromJson(it, GeneralPreferenceResponse::class.java)
        }

    /** The organisation address as the given format lays it out. */
    fun fetchOrgAddressPreview(addressFormatJson: String): Flow<ApiResult<AddressFormatData?>> =
        request({ it.sendPOSTRequest(PREFERENCES, "", action = "addressformat/preview", dataHash = hashMapOf("json" to addressFormatJson)) }) {
            BaseAppDelegate.gson.fromJson(it, DataResponse::class.java).data
        }

    fun saveGeneralPreference(preferenceJson: String): Flow<ApiResult<GeneralPreferenceResponse>> =
        request({ it.sendPUTRequest(PREFERENCES, "", dataHash = hashMapOf("json" to preferenceJson)) }) {
            BaseAppDelegate.gson.fromJson(it, GeneralPreferenceResponse::class.java)
        }

    private fun <T> request(send: (ZIApiController) -> Unit, parse: (String) -> T): Flow<ApiResult<T>> = callbackFlow {
        trySend(ApiResult.ApiLoading)
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                val json = (response as? ResponseHolder)?.jsonString ?: ""
                trySend(
                    runCatching<ApiResult<T>> { ApiResult.ApiSuccess(parse(json)) }
                        .getOrElse { error -> ApiResult.ApiError(-1, error.message ?: "") }
                )
                close()
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                val holder = response as? ResponseHolder
                trySend(ApiResult.ApiError(holder?.errorCode ?: -1, holder?.message ?: ""))
                close()
            }
        })
        send(controller)
        awaitClose { }
    }

    companion object {
        /** settings/preferences */
        const val PREFERENCES = 295
    }
}
