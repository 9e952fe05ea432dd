package parser

import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject

/** Reads an answer's JSON into a ResponseHolder; a null answer (one that could not be read) gives an error holder. */
interface ResponseParser {
    fun parse(response: JSONObject?): ResponseHolder
}

/** A parser that takes only the answer's code and message. */
fun ResponseParser(): ResponseParser = object : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response)
}

/** Copies the answer's code and message onto the holder; a missing code counts as an error (1). */
fun ResponseHolder.readStatus(response: JSONObject?): ResponseHolder = apply {
    errorCode = response?.optString("code", "1")?.toIntOrNull() ?: 1
    message = response?.optString("message", "") ?: ""
}

/** The list under [key] read with the app's Gson; null when the answer has none. */
inline fun <reified T> JSONObject?.readList(key: String): ArrayList<T>? {
    val array = this?.optJSONArray(key) ?: return null
    return com.zoho.finance.common.BaseAppDelegate.gson.fromJson(
        array.toString(), com.google.gson.reflect.TypeToken.getParameterized(ArrayList::class.java, T::class.java).type
    )
}

/** The object under [key] read with the app's Gson; null when the answer has none. */
inline fun <reified T> JSONObject?.readObject(key: String): T? {
    val json = this?.optJSONObject(key) ?: return null
    return com.zoho.finance.common.BaseAppDelegate.gson.fromJson(json.toString(), T::class.java)
}
