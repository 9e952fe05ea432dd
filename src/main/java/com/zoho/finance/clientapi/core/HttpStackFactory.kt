/*
 * Runs Volley requests on OkHttp. executeRequest copies a Volley request's URL, headers, body and
 * method onto an OkHttp request, runs it on the calling Volley thread and hands the status,
 * headers and body stream back to Volley. The companion's okHttpClient is the base for every call,
 * and each call gets a client derived from it with the request's own timeout.
 */
package com.zoho.finance.clientapi.core

import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Volley's HTTP stack on OkHttp: each Volley request is carried out by the shared okHttpClient,
 * with the request's own timeout.
 */
class HttpStackFactory : BaseHttpStack() {

    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        // If nothing has set okHttpClient, a plain client is made and stored for later calls.
        // newBuilder shares that client's connection pool and dispatcher. The call timeout is
        // Volley's timeoutMs, for example 60000 for a request sent with a 60-second
        // DefaultRetryPolicy.
        val client = (okHttpClient ?: OkHttpClient().also { okHttpClient = it }).newBuilder()
            .callTimeout(request.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .build()
        val builder = okhttp3.Request.Builder().url(request.url)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        // Applied after the request's own headers, so header() lets these replace same-named ones.
        additionalHeaders.forEach { (name, value) -> builder.header(name, value) }
        // The body keeps the content type the Volley request declares; with no body bytes, body is
        // null.
        val body: RequestBody? = request.body?.toRequestBody(request.bodyContentType.toMediaTypeOrNull())
        when (request.method) {
            Request.Method.GET -> builder.get()
            Request.Method.DELETE -> if (body != null) builder.delete(body) else builder.delete()
            // OkHttp requires a body for POST, PUT and PATCH, so an empty one is sent when the
            // request has none.
            Request.Method.POST -> builder.post(body ?: ByteArray(0).toRequestBody())
            Request.Method.PUT -> builder.put(body ?: ByteArray(0).toRequestBody())
            Request.Method.PATCH -> builder.patch(body ?: ByteArray(0).toRequestBody())
            Request.Method.HEAD -> builder.head()
            else -> throw IllegalStateException("Unknown method type.")
        }
        // Runs synchronously; an IOException from OkHttp propagates to Volley, which reports it as
        // an error.
        val response = client.newCall(builder.build()).execute()
        val headers = response.headers.map { Header(it.first, it.second) }
        val responseBody = response.body
        // contentLength is -1 when the length is unknown; Volley reads the body from the stream.
        return HttpResponse(response.code, headers, responseBody.contentLength().toInt(), responseBody.byteStream())
    }

    companion object {
        /** The client every request goes through; the application sets it up at start. */
        @JvmStatic
        var okHttpClient: OkHttpClient? = null
    }
}
