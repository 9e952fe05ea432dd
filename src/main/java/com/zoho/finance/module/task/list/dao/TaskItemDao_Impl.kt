/*
 * Implements the task-list DAO directly on Room. An insertion adapter maps each TaskList onto the
 * 21 columns of TASK_LIST, two shared DELETE statements serve the clear and the single delete, and
 * a LimitOffsetPagingSource subclass maps cursor rows back to TaskList. Each suspend write runs
 * through CoroutinesRoom.execute with its transaction flag set and also opens an explicit
 * transaction, so a batch is either kept whole or rolled back.
 */
package com.zoho.finance.module.task.list.dao

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.sqlite.db.SupportSQLiteStatement
import app.user.TaskList
import com.zoho.finance.module.task.transactiontasks.dao.bindFlag
import com.zoho.finance.module.task.transactiontasks.dao.bindReal
import com.zoho.finance.module.task.transactiontasks.dao.bindText
import java.util.concurrent.Callable

/** Hand-written Room implementation of [TaskItemDao] over TASK_LIST; every write runs in its own transaction. */
class TaskItemDao_Impl(private val __db: RoomDatabase) : TaskItemDao {

    /**
     * Placeholder n receives whatever bind puts at index n, so a column that is added or moved
     * must change the column list and the bind indexes together, or values land under the wrong
     * column.
     */
    private val insertAdapter = object : EntityInsertionAdapter<TaskList>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `TASK_LIST` (`organizationId`,`taskId`,`ownerId`,`ownerName`,`contactId`,`completionPercentage`,`contactName`,`title`,`createdTime`,`createdTimeFormatted`,`dueDate`,`dueDateFormatted`,`isAccountantTask`,`isOverdue`,`parentStatus`,`parentStatusFormatted`,`priority`,`priorityFormatted`,`status`,`statusFormatted`,`colorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TaskList) {
            // Only organizationId and taskId use the plain bindString; the other 19 columns go
            // through the bindText, bindReal and bindFlag helpers.
            statement.bindString(1, entity.organizationId)
            statement.bindString(2, entity.taskId)
            statement.bindText(3, entity.ownerId)
            statement.bindText(4, entity.ownerName)
            statement.bindText(5, entity.contactId)
            statement.bindReal(6, entity.completionPercentage)
            statement.bindText(7, entity.contactName)
            statement.bindText(8, entity.title)
            statement.bindText(9, entity.createdTime)
            statement.bindText(10, entity.createdTimeFormatted)
            statement.bindText(11, entity.dueDate)
            statement.bindText(12, entity.dueDateFormatted)
            // The reader below turns any non-zero stored flag back into true and a SQL NULL into
            // null.
            statement.bindFlag(13, entity.isAccountantTask)
            statement.bindFlag(14, entity.isOverdue)
            statement.bindText(15, entity.parentStatus)
            statement.bindText(16, entity.parentStatusFormatted)
            statement.bindText(17, entity.priority)
            statement.bindText(18, entity.priorityFormatted)
            statement.bindText(19, entity.status)
            statement.bindText(20, entity.statusFormatted)
            statement.bindText(21, entity.colorCode)
        }
    }

    /**
     * Compiled once; acquire hands it out and release returns it, so every use must release it.
     */
    private val clearStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM TASK_LIST"
    }

    private val deleteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM TASK_LIST WHERE taskId = ?"
    }

    /**
     * The query takes no arguments (0 in acquire); LimitOffsetPagingSource pages it with LIMIT and
     * OFFSET, keyed by row offset.
     */
    override fun getPagingSource(): PagingSource<Int, TaskList> =
        TaskListPagingSource(RoomSQLiteQuery.acquire("SELECT * FROM TASK_LIST", 0), __db, "TASK_LIST")

    override suspend fun insertTaskLists(taskLists: List<TaskList>) {
        // If any row throws, endTransaction runs without setTransactionSuccessful and the whole
        // list rolls back: none of a 20-task page is kept when the 15th task fails.
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                insertAdapter.insert(taskLists)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun clearTaskLists() {
        run(clearStatement) {}
    }

    override suspend fun deleteTaskList(taskId: String) {
        // A taskId that is not cached deletes zero rows and raises no error.
        run(deleteStatement) { it.bindString(1, taskId) }
    }

    /** Runs a shared statement in a transaction, releasing it afterwards so the next call can reuse it. */
    private suspend fun run(shared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        // The outer finally releases the statement even when binding or the update throws; the
        // inner one ends the transaction, rolling it back when setTransactionSuccessful was not
        // reached.
        CoroutinesRoom.execute(__db, true, Callable {
            val stmt = shared.acquire()
            try {
                bind(stmt)
                __db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                shared.release(stmt)
            }
        })
    }

    /** The TASK_LIST rows, page by page; pages load again when the table changes. */
    class TaskListPagingSource(statement: RoomSQLiteQuery, db: RoomDatabase, vararg tables: String) :
        LimitOffsetPagingSource<TaskList>(statement, db, *tables) {

        /**
         * Looks each column up by name on every row. col gives null for a column the cursor lacks
         * (index -1) or a SQL NULL, so a NULL completionPercentage stays null rather than taking
         * whatever getDouble returns, and a missing taskId or organizationId becomes "".
         */
        override fun convertRows(cursor: Cursor): List<TaskList> {
            val rows = ArrayList<TaskList>(cursor.count)
            fun col(name: String): Int? = cursor.getColumnIndex(name).takeIf { it >= 0 && !cursor.isNull(it) }
            fun text(name: String): String? = col(name)?.let { cursor.getString(it) }
            while (cursor.moveToNext()) {
                rows.add(
                    TaskList(
                        organizationId = text("organizationId") ?: "",
                        taskId = text("taskId") ?: "",
                        ownerId = text("ownerId"),
                        ownerName = text("ownerName"),
                        contactId = text("contactId"),
                        completionPercentage = col("completionPercentage")?.let { cursor.getDouble(it) },
                        contactName = text("contactName"),
                        title = text("title"),
                        createdTime = text("createdTime"),
                        createdTimeFormatted = text("createdTimeFormatted"),
                        dueDate = text("dueDate"),
                        dueDateFormatted = text("dueDateFormatted"),
                        isAccountantTask = col("isAccountantTask")?.let { cursor.getInt(it) != 0 },
                        isOverdue = col("isOverdue")?.let { cursor.getInt(it) != 0 },
                        parentStatus = text("parentStatus"),
                        parentStatusFormatted = text("parentStatusFormatted"),
                        priority = text("priority"),
                        priorityFormatted = text("priorityFormatted"),
                        status = text("status"),
                        statusFormatted = text("statusFormatted"),
                        colorCode = text("colorCode"),
                    )
                )
            }
            return rows
        }
    }
}
