/*
 * Implements the remote-key DAO on Room: an insertion adapter writes RemoteKeys rows with nullable
 * page keys, a lookup by repoId reads one row back, and a shared DELETE clears the table; each
 * write runs inside an explicit transaction.
 */
package com.zoho.finance.module.task.list.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.user.RemoteKeys
import java.util.concurrent.Callable

/** Hand-written Room implementation of [TaskListDao] over remote_keys. */
class TaskListDao_Impl(private val __db: RoomDatabase) : TaskListDao {

    private val insertAdapter = object : EntityInsertionAdapter<RemoteKeys>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `remote_keys` (`repoId`,`prevKey`,`nextKey`,`moduleConstant`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RemoteKeys) {
            statement.bindString(1, entity.repoId)
            // A null prevKey or nextKey is stored as SQL NULL, so the first page's missing prevKey
            // and the last page's missing nextKey read back as null.
            if (entity.prevKey == null) statement.bindNull(2) else statement.bindLong(2, entity.prevKey.toLong())
            if (entity.nextKey == null) statement.bindNull(3) else statement.bindLong(3, entity.nextKey.toLong())
            statement.bindString(4, entity.moduleConstant)
        }
    }

    private val clearStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM remote_keys"
    }

    override suspend fun insertRemoteKeys(remoteKeys: ArrayList<*>?) {
        // A null list returns before any database work. Elements that are not RemoteKeys are
        // dropped, so a list holding only other types still runs an empty transaction.
        val keys = remoteKeys?.filterIsInstance<RemoteKeys>() ?: return
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                insertAdapter.insert(keys)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun getRemoteKeys(taskId: String): RemoteKeys? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM remote_keys WHERE repoId = ?", 1)
        statement.bindString(1, taskId)
        // This is a read, so the transaction flag is false; the cancellation signal lets a
        // cancelled coroutine stop the query.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
            val cursor = query(__db, statement, false, null)
            try {
                // No row for the taskId yields null; when several rows match, only the first is
                // read.
                if (!cursor.moveToFirst()) return@Callable null
                // Unlike the task-list reader, a missing column throws here through
                // getColumnIndexOrThrow; only a SQL NULL becomes null.
                fun key(name: String): Int? =
                    cursor.getColumnIndexOrThrow(name).takeIf { !cursor.isNull(it) }?.let { cursor.getInt(it) }
                RemoteKeys(
                    cursor.getString(cursor.getColumnIndexOrThrow("repoId")),
                    key("prevKey"),
                    key("nextKey"),
                    cursor.getString(cursor.getColumnIndexOrThrow("moduleConstant"))
                )
            } finally {
                // Runs on every exit, including the early null return: the cursor is closed and
                // the query goes back to Room's pool.
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun clearRemoteKeys() {
        CoroutinesRoom.execute(__db, true, Callable {
            val stmt = clearStatement.acquire()
            try {
                __db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                clearStatement.release(stmt)
            }
        })
    }
}
