package com.zoho.invoice.database

import android.content.ContentProviderOperation

/**
 * Puts the last value on an insert or update builder, builds the operation and adds it to the batch.
 */
object BatchValueAppender {

    @JvmStatic
    fun appendValue(builder: ContentProviderOperation.Builder, key: String, value: Any?, operations: ArrayList<ContentProviderOperation>) {
        builder.withValue(key, value)
        operations.add(builder.build())
    }

    @JvmStatic
    fun append(builder: ContentProviderOperation.Builder, key: String, value: Any?, operations: ArrayList<ContentProviderOperation>) =
        appendValue(builder, key, value, operations)

    @JvmStatic
    fun addWithValue(builder: ContentProviderOperation.Builder, key: String, value: Any?, operations: ArrayList<ContentProviderOperation>) =
        appendValue(builder, key, value, operations)
}
