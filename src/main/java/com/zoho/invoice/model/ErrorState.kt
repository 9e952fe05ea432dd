package com.zoho.invoice.model

/** An error a screen shows: the API error code (null when there is none) and its message. */
data class ErrorState(
    val errorCode: Int? = null,
    val message: String? = null,
)
