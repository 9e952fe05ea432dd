package com.zoho.invoice.database

import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Runs content-provider queries off the main thread and hands each result to the listener, with
 * the token the query was started with. A result that no listener takes is closed.
 */
class AsyncQueryHandler(context: Context) : android.content.AsyncQueryHandler(context.applicationContext.contentResolver) {

    interface QueryCompleteListener {
        fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?)
    }

    @set:JvmName("assignQueryListener")
    var queryListener: QueryCompleteListener? = null

    fun setQueryListener(listener: QueryCompleteListener?) {
        queryListener = listener
    }

    fun startAsyncQuery(uri: Uri?, projection: Array<out String?>?, selection: String?, selectionArgs: Array<out String?>?, orderBy: String?, token: Int = 0) {
        startQuery(token, null, uri, projection, selection, selectionArgs, orderBy)
    }

    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        val listener = queryListener
        if (listener != null) {
            listener.onQueryComplete(token, cookie, cursor)
        } else {
            cursor?.close()
        }
    }
}
