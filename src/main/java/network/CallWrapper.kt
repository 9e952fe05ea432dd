/*
 * Presents another HttpRequestContext as a new object, forwarding headers, attributes, coroutine
 * context, method and url to origin on every access, so each value reflects origin's current
 * state.
 */
package network

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext
import app.http.client.HttpRequestContext

class CallWrapper(call: HttpCall, val origin: HttpRequestContext) :
    HttpRequestContext {
    override fun a(): Headers = origin.a()

    override val attributes: Attributes
        get() = origin.attributes
    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext
    override val method: HttpMethod
        get() = origin.method
    override val url: Url
        get() = origin.url
}
