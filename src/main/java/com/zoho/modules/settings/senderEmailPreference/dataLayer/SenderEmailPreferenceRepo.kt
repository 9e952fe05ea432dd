/*
 * Wraps the callback-based ZIApiController in cold flows. Each public method hands request a
 * lambda that makes one send call with a request code from the companion object. request emits
 * loading, builds a controller whose listener turns the single success or error callback into one
 * ApiResult, and then closes the flow. Each collection makes its own controller and its own
 * request, so collecting a flow twice sends the request twice.
 */
package com.zoho.modules.settings.senderEmailPreference.dataLayer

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
 * The organisation's sender e-mails on the server (settings/senderemails) and its sender domains
 * (settings/emails/domains). Each call is a flow that reports loading, then the answer's JSON or
 * the error.
 */
class SenderEmailPreferenceRepo @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * GET settings/senderemails: the organisation's sender e-mail list.
     */
    fun fetchSenderEmails(): Flow<ApiResult<JSONObject>> =
        request { it.sendGETRequest(SENDER_EMAILS) }

    // GET users: the organisation's users.
    fun fetchUsers(): Flow<ApiResult<JSONObject>> =
        request { it.sendGETRequest(USERS) }

    /**
     * The contact id is passed as the second send argument, the id in DELETE
     * settings/senderemails/{organization_contact_id}.
     */
    fun deleteSenderEmail(organizationContactId: String): Flow<ApiResult<JSONObject>> =
        request { it.sendDeleteRequest(DELETE_SENDER_EMAIL, organizationContactId) }

    /**
     * POST settings/senderemails/{organization_contact_id}/markasprimary, with no body.
     */
    fun markAsPrimary(organizationContactId: String): Flow<ApiResult<JSONObject>> =
        request { it.sendPOSTRequest(MARK_SENDER_EMAIL_PRIMARY, organizationContactId) }

    /**
     * POST settings/senderemails/{organization_contact_id}/resendverification, with no body.
     */
    fun resendVerificationEmail(organizationContactId: String): Flow<ApiResult<JSONObject>> =
        request { it.sendPOSTRequest(RESEND_VERIFICATION_EMAIL, organizationContactId) }

    // POST settings/senderemails: a new sender e-mail.
    fun addSenderEmail(json: String): Flow<ApiResult<JSONObject>> =
        request { it.sendPOSTRequest(SENDER_EMAILS, dataHash = hashMapOf("json" to json)) }

    // PUT settings/senderemails/{organization_contact_id}: the sender's new name.
    fun updateSenderEmail(organizationContactId: String, json: String): Flow<ApiResult<JSONObject>> =
        request { it.sendPUTRequest(SENDER_EMAILS, organizationContactId, dataHash = hashMapOf("json" to json)) }

    /**
     * POST settings/emails/domains, with the domain JSON sent as the "json" entry of dataHash.
     */
    fun addDomain(domainJson: String): Flow<ApiResult<JSONObject>> =
        request { it.sendPOSTRequest(ADD_SENDER_DOMAIN, dataHash = hashMapOf("json" to domainJson)) }

    /**
     * Emits ApiLoading, then exactly one ApiSuccess or ApiError, and then completes.
     */
    private fun request(send: (ZIApiController) -> Unit): Flow<ApiResult<JSONObject>> = callbackFlow {
        // Loading goes out before the request is sent, so collectors see it first.
        trySend(ApiResult.ApiLoading)
        // A new controller per collection, with its listener bound to this flow's channel.
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                // A response that is not a ResponseHolder, or one with no jsonString, yields "".
                val json = (response as? ResponseHolder)?.jsonString ?: ""
                // JSONObject("") or malformed text throws, and runCatching turns that into
                // ApiError(-1, exception message).
                trySend(
                    runCatching<ApiResult<JSONObject>> { ApiResult.ApiSuccess(JSONObject(json)) }
                        .getOrElse { error -> ApiResult.ApiError(-1, error.message ?: "") }
                )
                // Closing ends the flow, so a collector's collect returns after this one answer.
                close()
            }

            // Both callbacks ignore requestCode and requestTag.
            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                val holder = response as? ResponseHolder
                // With no ResponseHolder, the error carries code -1 and an empty message.
                trySend(ApiResult.ApiError(holder?.errorCode ?: -1, holder?.message ?: ""))
                close()
            }
        })
        // The send runs only after the listener is wired up, so the answer reaches this channel.
        send(controller)
        // Suspends until a callback closes the channel or the collector cancels. There is nothing
        // to release on close.
        awaitClose { }
    }

    /**
     * Request codes, passed as the first argument to each ZIApiController send call. The KDoc on
     * each names its endpoint.
     */
    companion object {
        /** GET settings/senderemails */
        const val SENDER_EMAILS = 712

        /** DELETE settings/senderemails/{organization_contact_id} */
        const val DELETE_SENDER_EMAIL = 713

        /** POST settings/senderemails/{organization_contact_id}/markasprimary */
        const val MARK_SENDER_EMAIL_PRIMARY = 714

        /** POST settings/senderemails/{organization_contact_id}/resendverification */
        const val RESEND_VERIFICATION_EMAIL = 715

        /** POST settings/emails/domains */
        const val ADD_SENDER_DOMAIN = 716

        /** GET users (the users list) */
        const val USERS = 151
    }
}
