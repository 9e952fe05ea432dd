package network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.util.AccessTokenUtil
import org.json.JSONObject

/**
 * One search of the autocomplete picker (autocomplete3.AutocompleteFragment), signed with the access
 * token's headers like the app's other lookups and sent on mRequestQueue; its answer goes to
 * mNetworkCallback as a ResponseHolder: "code" 0 is a success, anything else (or a failed request) an
 * error with its message. The fragment sets mServiceCoupler and mResponseHandler to this request;
 * nothing shows another.
 */
class SearchRequest {
    var mContext: Context? = null
    var mNetworkCallback: ApiResponseListener? = null
    var mRequestQueue: RequestQueue? = null
    var mServiceCoupler: SearchRequest? = null
    var mResponseHandler: SearchRequest? = null

    /** body is the JSON sent with a POST or PUT ("" for none); nothing shows what dataHash and requestCode mean. */
    fun executeRequest(method: Int, url: String, requestId: Int, priority: Request.Priority, body: String,
                       dataHash: HashMap<String, Any>?, requestTag: String, requestCode: Int) {
        val request = (mServiceCoupler ?: this).buildRequest(method, url, requestId, priority, body, dataHash, requestTag)
        request.tag = requestTag
        mRequestQueue?.add(request)
    }

    fun buildRequest(method: Int, url: String, requestId: Int, priority: Request.Priority, body: String,
                     dataHash: HashMap<String, Any>?, requestTag: String): Request<JSONObject> {
        val headers = AccessTokenUtil.getVolleyHeader(mContext!!)
        val handler = mResponseHandler ?: this
        return object : JsonObjectRequest(method, url, if (body.isEmpty()) null else JSONObject(body),
            Response.Listener { handler.handleResponse(requestId, it, dataHash, requestTag) },
            Response.ErrorListener { handler.handleError(requestId, it, dataHash, requestTag) }) {
            override fun getHeaders(): MutableMap<String, String> = HashMap(headers)
            override fun getPriority(): Request.Priority = priority
        }
    }

    fun handleResponse(requestId: Int, response: JSONObject, dataHash: HashMap<String, Any>?, requestTag: String) {
        val holder = ResponseHolder()
        holder.jsonString = response.toString()
        holder.errorCode = response.optInt("code", 0)
        holder.message = response.optString("message", "")
        holder.dataHash = dataHash
        if (holder.errorCode == 0) mNetworkCallback?.notifySuccessResponse(requestId, holder)
        else mNetworkCallback?.notifyErrorResponse(requestId, holder, requestTag)
    }

    fun handleError(requestId: Int, error: VolleyError, dataHash: HashMap<String, Any>?, requestTag: String) {
        val holder = ResponseHolder()
        val answer = error.networkResponse?.data?.let { runCatching { JSONObject(String(it)) }.getOrNull() }
        holder.errorCode = answer?.optInt("code", 0)?.takeIf { it != 0 } ?: error.networkResponse?.statusCode ?: -1
        holder.message = answer?.optString("message")?.takeIf { it.isNotEmpty() } ?: error.message ?: error.toString()
        holder.dataHash = dataHash
        mNetworkCallback?.notifyErrorResponse(requestId, holder, requestTag)
    }
}
