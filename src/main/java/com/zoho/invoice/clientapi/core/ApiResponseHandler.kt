package com.zoho.invoice.clientapi.core

import android.content.Context
import database.DatabaseAccessor
import org.json.JSONException

/**
 * Stores what a successful answer holds, by its request id, before the screen that asked for it
 * hears of it.
 */
interface ApiResponseHandler {
    fun <T> fromJson2(classOfT: Class<T>, json: String): T

    @Throws(JSONException::class)
    fun handleResponse(
        mContext: Context,
        responseType: Int,
        jsonResponse: String,
        map: HashMap<String, Any>?,
        extra: Int,
        companyID: String,
        mDataBaseAccessor: DatabaseAccessor
    )

    /** An answer that no request id claims; nothing is stored from it. */
    fun handleFallback(mContext: Context, jsonResponse: String) {}
}
