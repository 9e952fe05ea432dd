/*
 * Subclasses c_2 so that a response carries its own call and content channel, while its other
 * members forward to origin.
 */
package network

import date.Timestamp
import io.ktor.client.call.a_2
import io.ktor.client.statement.c_2
import io.ktor.http.Headers
import io.ktor.http.r
import io.ktor.http.s
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.b_2
import kotlin.coroutines.CoroutineContext

class WrappedResponse(
    val call: HttpCall,
    content: b_2,
    val origin: c_2
) : c_2() {

    override fun a(): Headers = origin.a()

    val content: ByteReadChannel = content
    /**
     * The coroutine context is read from origin once, at construction, unlike the other members,
     * which forward on each call.
     */
    val context: CoroutineContext = origin.coroutineContext

    override fun c(): a_2 = call
    override fun d(): ByteReadChannel = content
    override fun e(): Timestamp = origin.e()
    override fun f(): Timestamp = origin.f()
    override fun g(): s = origin.g()
    override fun h(): r = origin.h()

    override val coroutineContext: CoroutineContext
        get() = context
}
