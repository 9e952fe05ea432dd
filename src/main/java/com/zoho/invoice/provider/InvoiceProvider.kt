/*
 * Resolves each content URI to a table through table(), then runs the query or write directly on
 * DatabaseHelper's SQLite database. Cursors register on their URI, and writes call notifyChange
 * only when a row changed. bulkInsert and applyBatch each run in a single transaction.
 */
package com.zoho.invoice.provider

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Serves the tables of [DatabaseHelper] under [ProviderContracts.AUTHORITY]. The first path segment of
 * a URI names the table; selections and their arguments go to SQLite as given. Each write tells the
 * observers of its URI.
 */
class InvoiceProvider : ContentProvider() {

    private lateinit var dbHelper: DatabaseHelper

    override fun onCreate(): Boolean {
        dbHelper = DatabaseHelper(context!!)
        return true
    }

    /**
     * For the invoices table this gives vnd.android.cursor.dir/vnd.<AUTHORITY>.invoices; every URI
     * is reported as a directory type.
     */
    override fun getType(uri: Uri): String = "vnd.android.cursor.dir/vnd.${ProviderContracts.AUTHORITY}.${table(uri)}"

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = dbHelper.readableDatabase.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)
        // Lets the cursor hear the changes that insert, update and delete announce on an equal
        // URI.
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val id = dbHelper.writableDatabase.insert(table(uri), null, values ?: ContentValues())
        // SQLite returns -1 for a failed insert; the caller then gets null and observers hear
        // nothing.
        if (id < 0) return null
        notifyChange(uri)
        // A new row 42 in items yields items/42, and table() still reads items from it.
        return uri.buildUpon().appendPath(id.toString()).build()
    }

    override fun bulkInsert(uri: Uri, values: Array<out ContentValues>): Int {
        val db = dbHelper.writableDatabase
        val table = table(uri)
        var count = 0
        db.beginTransaction()
        try {
            for (row in values) {
                // A row that fails is skipped and left out of the count; the other rows still
                // commit.
                if (db.insert(table, null, row) >= 0) count++
            }
            db.setTransactionSuccessful()
        } finally {
            // Without setTransactionSuccessful, as when an insert throws, this rolls every row
            // back.
            db.endTransaction()
        }
        if (count > 0) notifyChange(uri)
        return count
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val count = dbHelper.writableDatabase.update(table(uri), values, selection, selectionArgs)
        if (count > 0) notifyChange(uri)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val count = dbHelper.writableDatabase.delete(table(uri), selection, selectionArgs)
        if (count > 0) notifyChange(uri)
        return count
    }

    /** Applies the whole batch in one transaction: either every operation lands or none. */
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        val db = dbHelper.writableDatabase
        db.beginTransaction()
        try {
            // The base class runs each operation through this provider's insert, update and
            // delete, which reuse the same database inside this transaction. A thrown exception
            // skips the commit.
            val results = super.applyBatch(operations)
            db.setTransactionSuccessful()
            return results
        } finally {
            db.endTransaction()
        }
    }

    private fun table(uri: Uri): String {
        val table = uri.pathSegments.firstOrNull()
        // An empty path, or a name missing from DatabaseHelper.TABLES, throws
        // IllegalArgumentException.
        require(table != null && DatabaseHelper.TABLES.containsKey(table)) { "Unknown URI $uri" }
        return table
    }

    private fun notifyChange(uri: Uri) {
        context?.contentResolver?.notifyChange(uri, null)
    }
}
