package com.zoho.invoice.modules.common.details.subModules

import com.google.gson.reflect.TypeToken
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.transaction.PageContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The rows and the page context of a list answer for request [this] (inventory adjustments,
 * bundles, boxes ...): the rows are the answer's list (its array field), each a map of the row's
 * fields.
 */
internal fun Int.chain2(json: String?): Pair<ArrayList<Any>?, PageContext?> {
    val answer = runCatching { JSONObject(json ?: "") }.getOrNull() ?: return Pair(null, null)
    val listKey = answer.keys().asSequence().firstOrNull { answer.opt(it) is JSONArray }
    val gson = BaseAppDelegate.gson
    val rows: ArrayList<Any>? = listKey?.let {
        val type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
        gson.fromJson<ArrayList<HashMap<String, Any>>>(answer.getJSONArray(it).toString(), type)?.let { list -> ArrayList<Any>(list) }
    }
    val pageContext = answer.optJSONObject("page_context")?.let { gson.fromJson(it.toString(), PageContext::class.java) }
    return Pair(rows, pageContext)
}
