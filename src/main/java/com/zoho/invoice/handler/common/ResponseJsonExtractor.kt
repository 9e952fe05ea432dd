package com.zoho.invoice.handler.common

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder

/**
 * The extra parameters are accepted but only the holder's JSON string is read.
 */
object ResponseJsonExtractor {

    @JvmStatic
    fun ResponseHolder.extractJson(
        responseParam: String,
        classOfT: Class<*>,
        classTypeParam: String,
        responseSubParam: String
    ): String {
        // Returns the raw JSON string of the response and fails when it is missing
        return this.jsonString ?: throw NullPointerException(responseParam)
    }

    /** The same, with the holder as first argument, as most callers write it. */
    @JvmStatic
    @JvmName("extractJsonFrom")
    fun extractJson(
        holder: ResponseHolder,
        responseParam: String,
        classOfT: Class<*> = Any::class.java,
        classTypeParam: String = "classOfT",
        responseSubParam: String = responseParam
    ): String = holder.extractJson(responseParam, classOfT, classTypeParam, responseSubParam)

    /** The holder's JSON read into T with the app's Gson. */
    inline fun <reified T : Any> extract(holder: ResponseHolder): T =
        BaseAppDelegate.gson.fromJson(holder.extractJson("json", T::class.java, "classOfT", "json"), T::class.java)
}
