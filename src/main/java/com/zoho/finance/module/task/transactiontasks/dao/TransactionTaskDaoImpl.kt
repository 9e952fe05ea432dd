/*
 * Implements the task DAO against a TaskDatabase by driving Room's runtime by hand. Insert
 * adapters and delete-statement holders are created once per instance and shared by the suspend
 * methods. Each of those methods runs through CoroutinesRoom.execute and wraps its work in begin,
 * setTransactionSuccessful and end, so a thrown exception rolls the change back. savePage wraps
 * the interface's default body in withTransaction, so its deletes and inserts nest inside one
 * outer transaction. Reads bind their arguments into a pooled RoomSQLiteQuery and hand it to
 * TaskListLiveData or to RemoteKeysQueryCallable.
 */
package com.zoho.finance.module.task.transactiontasks.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.finance.module.task.database.TaskDatabase
import java.util.concurrent.Callable
import app.transaction.TransactionTask
import app.transaction.TransactionTaskRemoteKeys

class TransactionTaskDaoImpl(
    database: TaskDatabase
) : TransactionTaskDao {
    /**
     * This is kept as the base RoomDatabase type, which is all that the transaction and execute
     * calls below need.
     */
    val __db: RoomDatabase = database

    val __insertAdapterOfTransactionTask: TransactionTaskInsertAdapter =
        TransactionTaskInsertAdapter(database)

    val __insertAdapterOfTransactionTaskRemoteKeys: TransactionTaskRemoteKeyInsertAdapter2 =
        TransactionTaskRemoteKeyInsertAdapter2(database)

    val __preparedStmtOfDeleteTaskById: DeleteTaskByIdStatement =
        DeleteTaskByIdStatement(database)

    val __preparedStmtOfDeleteTasksByEntity: DeleteTasksByEntityStatement =
        DeleteTasksByEntityStatement(database)

    val __preparedStmtOfDeleteRemoteKeys: DeleteRemoteKeysStatement =
        DeleteRemoteKeysStatement(database)

    override suspend fun insertRemoteKeys(keys: List<TransactionTaskRemoteKeys>) {
        // Passing true runs the callable in Room's transaction context. If
        // setTransactionSuccessful is not reached, endTransaction in the finally block rolls the
        // insert back.
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertAdapterOfTransactionTaskRemoteKeys.insert(keys)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun savePage(
        entityType: String,
        entityId: String,
        clearExisting: Boolean,
        tasks: List<TransactionTask>,
        remoteKeys: ArrayList<TransactionTaskRemoteKeys>
    ) {
        // withTransaction opens one outer transaction, and the begin/end pairs of the nested
        // delete and insert calls join it. If any step throws, none of the page's changes are
        // committed.
        return __db.withTransaction {
            // super runs the interface's default body, whose calls dispatch back to this class's
            // overrides.
            super.savePage(entityType, entityId, clearExisting, tasks, remoteKeys)
        }
    }

    override suspend fun insertTasks(tasks: List<TransactionTask>) {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertAdapterOfTransactionTask.insert(tasks)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override fun getTasksByEntity(
        entityType: String,
        entityId: String
    ): TaskListLiveData {
        val _sql: String =
            "SELECT * FROM TRANSACTION_TASK_LIST WHERE entityType = ? AND entityId = ?"
        // The 2 is the number of ? placeholders. Positions are 1-based, so index 1 binds
        // entityType and index 2 binds entityId.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        _statement.bindString(1, entityType)
        _statement.bindString(2, entityId)
        val _tables: Array<String> = arrayOf("TRANSACTION_TASK_LIST")
        return TaskListLiveData(_statement, __db, *_tables)
    }

    override suspend fun deleteRemoteKeys(entityType: String, entityId: String) {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            // The statement is bound before the transaction opens. The outer finally block
            // releases it even when the delete throws, so the holder gets it back on every path.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteRemoteKeys.acquire()
            _stmt.bindString(1, entityType)
            _stmt.bindString(2, entityId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteRemoteKeys.release(_stmt)
            }
        })
    }

    override suspend fun deleteTasksByEntity(entityType: String, entityId: String) {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteTasksByEntity.acquire()
            _stmt.bindString(1, entityType)
            _stmt.bindString(2, entityId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteTasksByEntity.release(_stmt)
            }
        })
    }

    override suspend fun deleteTaskById(taskId: String) {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteTaskById.acquire()
            // There is only one placeholder here, so taskId is bound at index 1.
            _stmt.bindString(1, taskId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteTaskById.release(_stmt)
            }
        })
    }

    override suspend fun getRemoteKeysByRepoId(repoId: String): TransactionTaskRemoteKeys? {
        val _sql: String = "SELECT * FROM transaction_task_remote_keys WHERE repoId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, repoId)
        // The false argument means the query runs outside a transaction. The cancellation signal
        // lets a cancelled coroutine abort the running query.
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            RemoteKeysQueryCallable(this, _statement)
        )
    }
}
