/*
 * Runs each LineItemApi call through safeApiCall on Dispatchers.IO, then hands the ApiResult to
 * parseResult, so callers get null on a Failure, a null body or a parse exception. Item details
 * return the nested "item" object, tax details the raw text, and price-book rates the whole JSON
 * object.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem.domain.data

import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.safeApiCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import org.json.JSONObject

class LineItemRepository @Inject constructor(
    val api: LineItemApi
) {
    // Parses the body of a successful response; failures and parse errors yield null
    fun <T> parseResult(result: ApiResult, parse: (String) -> T): T? {
        return when (result) {
            is ApiResult.Success -> {
                // The cast expects every Success to carry a ResponseBody or null; string() reads
                // the body once.
                val body = result.value as ResponseBody?
                body?.string()?.let { runCatching { parse(it) }.getOrNull() }
            }
            is ApiResult.Failure -> null
        }
    }

    suspend fun getItemDetails(itemId: String, params: LinkedHashMap<String, String>): JSONObject? {
        val result = safeApiCall(Dispatchers.IO, {
            api.getItemDetails(itemId, params)
        })
        return parseResult(result) {
            // Also null when the JSON lacks an "item" object, since optJSONObject returns null.
            JSONObject(it).optJSONObject("item")
        }
    }

    suspend fun getItemTaxDetails(params: HashMap<String, String>): String? {
        val result = safeApiCall(Dispatchers.IO, {
            api.getItemTaxDetails(params)
        })
        // The body text passes through unchanged, so an empty body yields an empty string, not
        // null.
        return parseResult(result) { it }
    }

    suspend fun getPriceBookRate(params: LinkedHashMap<String, String>): JSONObject? {
        val result = safeApiCall(Dispatchers.IO, {
            api.getPriceBookRate(params)
        })
        // A body that is not a JSON object makes the constructor throw, which runCatching turns
        // into null.
        return parseResult(result) { JSONObject(it) }
    }
}
