package com.zoho.invoice.util

/** Names of the analytics events the list screens log through AnalyticsUtil. */
object AnalyticsEvents {
    const val DELETE = "delete"
}
