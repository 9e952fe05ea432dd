package app.autocomplete

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/** A signed-in GET for JSON: the given headers (the access token's) go with the request. */
open class AuthenticatedRequest(
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener,
    private val headers: Map<String, String>
) : JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> = HashMap(headers)
}

/** The autocomplete lookup's request: a signed-in GET of the suggestions. */
class AutocompleteRequest(
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener,
    headers: Map<String, String>
) : AuthenticatedRequest(url, listener, errorListener, headers)
