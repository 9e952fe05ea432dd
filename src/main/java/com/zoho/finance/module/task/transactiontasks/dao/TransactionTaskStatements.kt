/*
 * Hand-written Room statement objects for the TRANSACTION_TASK_LIST and
 * transaction_task_remote_keys tables. The two insertion adapters supply SQL with positional
 * placeholders and bind each entity field to its slot, using the bind helpers to turn Kotlin nulls
 * into SQL NULL. The three shared delete statements carry only SQL; their placeholders are bound
 * by whoever acquires them. RemoteKeysQueryCallable runs an already bound query against the DAO's
 * database and maps its first row.
 */
package com.zoho.finance.module.task.transactiontasks.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.transaction.TransactionTask
import app.transaction.TransactionTaskRemoteKeys
import java.util.concurrent.Callable

/** Binds a nullable text, real or flag column (true 1, false 0, null NULL). */
internal fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

internal fun SupportSQLiteStatement.bindReal(index: Int, value: Double?) =
    if (value == null) bindNull(index) else bindDouble(index, value)

/**
 * Flags go in as 1 or 0, which TaskListLiveData reads back with non-zero meaning true.
 */
internal fun SupportSQLiteStatement.bindFlag(index: Int, value: Boolean?) =
    if (value == null) bindNull(index) else bindLong(index, if (value) 1L else 0L)

/** INSERT OR REPLACE of TRANSACTION_TASK_LIST rows; the bind indexes follow the column list. */
class TransactionTaskInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<TransactionTask>(database) {
    // Twenty-three columns and twenty-three placeholders; a row clashing with an existing key is
    // replaced rather than rejected.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `TRANSACTION_TASK_LIST` (`taskId`,`entityType`,`entityId`,`organizationId`,`ownerId`,`ownerName`,`contactId`,`completionPercentage`,`contactName`,`title`,`createdTime`,`createdTimeFormatted`,`dueDate`,`dueDateFormatted`,`isAccountantTask`,`isOverdue`,`parentStatus`,`parentStatusFormatted`,`priority`,`priorityFormatted`,`status`,`statusFormatted`,`colorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: TransactionTask) {
        // Indexes are 1-based and must follow the order of the column list. The first four fields
        // are bound without a null check and the rest through the null-aware helpers, so adding a
        // column means changing the list, the placeholders and this method together.
        statement.bindString(1, entity.taskId)
        statement.bindString(2, entity.entityType)
        statement.bindString(3, entity.entityId)
        statement.bindString(4, entity.organizationId)
        statement.bindText(5, entity.ownerId)
        statement.bindText(6, entity.ownerName)
        statement.bindText(7, entity.contactId)
        statement.bindReal(8, entity.completionPercentage)
        statement.bindText(9, entity.contactName)
        statement.bindText(10, entity.title)
        statement.bindText(11, entity.createdTime)
        statement.bindText(12, entity.createdTimeFormatted)
        statement.bindText(13, entity.dueDate)
        statement.bindText(14, entity.dueDateFormatted)
        statement.bindFlag(15, entity.isAccountantTask)
        statement.bindFlag(16, entity.isOverdue)
        statement.bindText(17, entity.parentStatus)
        statement.bindText(18, entity.parentStatusFormatted)
        statement.bindText(19, entity.priority)
        statement.bindText(20, entity.priorityFormatted)
        statement.bindText(21, entity.status)
        statement.bindText(22, entity.statusFormatted)
        statement.bindText(23, entity.colorCode)
    }
}

/** INSERT OR REPLACE of transaction_task_remote_keys rows. */
class TransactionTaskRemoteKeyInsertAdapter2(database: RoomDatabase) :
    EntityInsertionAdapter<TransactionTaskRemoteKeys>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `transaction_task_remote_keys` (`repoId`,`entityType`,`entityId`,`prevKey`,`nextKey`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: TransactionTaskRemoteKeys) {
        statement.bindString(1, entity.repoId)
        statement.bindString(2, entity.entityType)
        statement.bindString(3, entity.entityId)
        // The Int keys are widened to Long; a null key is stored as NULL.
        if (entity.prevKey == null) statement.bindNull(4) else statement.bindLong(4, entity.prevKey.toLong())
        if (entity.nextKey == null) statement.bindNull(5) else statement.bindLong(5, entity.nextKey.toLong())
    }
}

class DeleteTaskByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM TRANSACTION_TASK_LIST WHERE taskId = ?"
}

class DeleteTasksByEntityStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    /**
     * Bind entityType at index 1 and entityId at 2.
     */
    override fun createQuery(): String = "DELETE FROM TRANSACTION_TASK_LIST WHERE entityType = ? AND entityId = ?"
}

/**
 * Takes the same two arguments in the same order and clears the entity's key rows.
 */
class DeleteRemoteKeysStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        "DELETE FROM transaction_task_remote_keys WHERE entityType = ? AND entityId = ?"
}

/** Reads the one key row the bound statement selects (null when there is none), then releases the statement. */
class RemoteKeysQueryCallable(
    private val dao: TransactionTaskDaoImpl,
    private val statement: RoomSQLiteQuery
) : Callable<TransactionTaskRemoteKeys?> {
    override fun call(): TransactionTaskRemoteKeys? {
        // Runs the query without copying the cursor and without a cancellation signal.
        val cursor = query(dao.__db, statement, false, null)
        try {
            // When no row matches, the call returns null; the finally block still runs.
            if (!cursor.moveToFirst()) return null
            // getColumnIndexOrThrow throws if a column is absent, while a NULL key becomes null.
            fun key(name: String): Int? = cursor.getColumnIndexOrThrow(name).takeIf { !cursor.isNull(it) }?.let { cursor.getInt(it) }
            return TransactionTaskRemoteKeys(
                cursor.getString(cursor.getColumnIndexOrThrow("repoId")),
                cursor.getString(cursor.getColumnIndexOrThrow("entityType")),
                cursor.getString(cursor.getColumnIndexOrThrow("entityId")),
                key("prevKey"),
                key("nextKey")
            )
        } finally {
            cursor.close()
            // Releasing returns the statement to Room's pool whether the call returned or threw,
            // so the statement must not be used after call.
            statement.release()
        }
    }
}
