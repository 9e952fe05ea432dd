package com.zoho.finance.clientapi.core

/**
 * Receives the answer of a request sent through a request controller, keyed by the request id.
 * The response is a ResponseHolder; requestTag is the tag the request was sent with.
 */
interface ApiResponseListener {
    fun notifySuccessResponse(requestCode: Int?, response: Any?)

    fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String)
}
