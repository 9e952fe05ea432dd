/*
 * Turns each page's cursor into TransactionTask objects by looking columns up by name, so the
 * mapping does not depend on the column order of the statement. The private column and string
 * helpers treat a missing column and a NULL value alike and give null. The four key fields then
 * fall back to an empty string, while the rest stay null.
 */
package com.zoho.finance.module.task.transactiontasks.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import app.transaction.TransactionTask

/**
 * The paged rows of TRANSACTION_TASK_LIST that TransactionTaskDao.getTasksByEntity reads: the
 * statement is run page by page, and the pages load again whenever one of tables changes.
 */
class TaskListLiveData(
    statement: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<TransactionTask>(statement, db, *tables) {

    override fun convertRows(cursor: Cursor): List<TransactionTask> {
        // The list is sized to the page's row count up front; a page with no rows yields an empty
        // list.
        val rows = ArrayList<TransactionTask>(cursor.count)
        // Steps forward from the cursor's current position, so every row is read only when the
        // cursor starts before the first.
        while (cursor.moveToNext()) {
            // Flags are stored as integers, and any non-zero value reads as true: 1 or 2 give
            // true, and 0 gives false.
            rows.add(
                TransactionTask(
                    taskId = cursor.string("taskId") ?: "",
                    entityType = cursor.string("entityType") ?: "",
                    entityId = cursor.string("entityId") ?: "",
                    organizationId = cursor.string("organizationId") ?: "",
                    ownerId = cursor.string("ownerId"),
                    ownerName = cursor.string("ownerName"),
                    contactId = cursor.string("contactId"),
                    completionPercentage = cursor.column("completionPercentage")?.let { cursor.getDouble(it) },
                    contactName = cursor.string("contactName"),
                    title = cursor.string("title"),
                    createdTime = cursor.string("createdTime"),
                    createdTimeFormatted = cursor.string("createdTimeFormatted"),
                    dueDate = cursor.string("dueDate"),
                    dueDateFormatted = cursor.string("dueDateFormatted"),
                    isAccountantTask = cursor.column("isAccountantTask")?.let { cursor.getInt(it) != 0 },
                    isOverdue = cursor.column("isOverdue")?.let { cursor.getInt(it) != 0 },
                    parentStatus = cursor.string("parentStatus"),
                    parentStatusFormatted = cursor.string("parentStatusFormatted"),
                    priority = cursor.string("priority"),
                    priorityFormatted = cursor.string("priorityFormatted"),
                    status = cursor.string("status"),
                    statusFormatted = cursor.string("statusFormatted"),
                    colorCode = cursor.string("colorCode"),
                )
            )
        }
        return rows
    }

    /** The index of a column that holds a value in the current row, or null (no such column, or NULL). */
    private fun Cursor.column(name: String): Int? =
        getColumnIndex(name).takeIf { it >= 0 && !isNull(it) }

    /**
     * Null when column gives null, else the row's text.
     */
    private fun Cursor.string(name: String): String? = column(name)?.let { getString(it) }
}
