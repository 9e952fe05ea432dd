/*
 * Turns the callback-based ZIApiController into flows. Each collection builds its own controller
 * and sends one request. It emits ApiLoading, then exactly one ApiSuccess or ApiError, then
 * closes. Nothing is shared between two calls or two collectors.
 */
package com.zoho.modules.settings.preference.contacts.repo

import android.content.Context
import api2.ApiResult
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

/**
 * The organisation's contact preferences on the server (settings/preferences/contacts): read them
 * with the contact custom fields, save them. Each call is a flow that reports loading, then the
 * "preferences_contacts" object of the answer, or the error.
 */
class ContactsPreferenceRepo @Inject constructor(@ApplicationContext private val context: Context) {

    fun fetchContactPreference(): Flow<ApiResult<JSONObject>> =
        request { it.sendGETRequest(CONTACT_PREFERENCES, "", "&formatneeded=true") }

    fun saveContactPreference(preferenceJson: String): Flow<ApiResult<JSONObject>> =
        request { it.sendPUTRequest(SAVE_CONTACT_PREFERENCES, "", dataHash = hashMapOf("json" to preferenceJson)) }

    /**
     * callbackFlow runs this block once per collector, so collecting the same flow twice sends the
     * request twice.
     */
    private fun request(send: (ZIApiController) -> Unit): Flow<ApiResult<JSONObject>> = callbackFlow {
        // trySend does not suspend; ApiLoading sits in the channel buffer before the request goes
        // out.
        trySend(ApiResult.ApiLoading)
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                // A response that is not a ResponseHolder gives an empty string, which JSONObject
                // rejects, so it ends as ApiError(-1, message).
                val json = (response as? ResponseHolder)?.jsonString ?: ""
                trySend(
                    runCatching<ApiResult<JSONObject>> {
                        val answer = JSONObject(json)
                        // A missing "preferences_contacts" still counts as success, with an empty
                        // object. For example {"message":"saved","preferences_contacts":{...}}
                        // yields the inner object with "message":"saved" added; an empty message
                        // is not copied.
                        ApiResult.ApiSuccess(answer.optJSONObject("preferences_contacts")?.apply {
                            answer.optString("message").takeIf { it.isNotEmpty() }?.let { put("message", it) }
                        } ?: JSONObject())
                    }.getOrElse { error -> ApiResult.ApiError(-1, error.message ?: "") }
                )
                close()
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                val holder = response as? ResponseHolder
                // The code is -1 whenever the response is not a ResponseHolder.
                trySend(ApiResult.ApiError(holder?.errorCode ?: -1, holder?.message ?: ""))
                close()
            }
        })
        send(controller)
        // Suspends until a callback calls close() or the collector is cancelled; the empty block
        // means there is no cleanup to run.
        awaitClose { }
    }

    companion object {
        /** GET settings/preferences/contacts */
        const val CONTACT_PREFERENCES = 710

        /** PUT settings/preferences/contacts */
        const val SAVE_CONTACT_PREFERENCES = 711
    }
}
