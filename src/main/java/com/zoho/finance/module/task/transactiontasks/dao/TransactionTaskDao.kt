/*
 * Room access for cached transaction tasks and their paging remote keys, scoped by an entityType
 * and entityId pair. Task lists are read through TaskListLiveData. Every write and the remote-key
 * lookup suspend. savePage is the one combined write: it can clear an entity's cached rows and
 * then stores a new page of tasks with its keys.
 */
package com.zoho.finance.module.task.transactiontasks.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.transaction.TransactionTask
import app.transaction.TransactionTaskRemoteKeys

@Dao
interface TransactionTaskDao {

    @Query("SELECT * FROM TRANSACTION_TASK_LIST WHERE entityType = :entityType AND entityId = :entityId")
    fun getTasksByEntity(entityType: String, entityId: String): TaskListLiveData

    /**
     * REPLACE overwrites any stored row whose key collides with an incoming task, instead of
     * failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTasks(tasks: List<TransactionTask>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(keys: List<TransactionTaskRemoteKeys>)

    @Query("DELETE FROM transaction_task_remote_keys WHERE entityType = :entityType AND entityId = :entityId")
    suspend fun deleteRemoteKeys(entityType: String, entityId: String)

    @Query("DELETE FROM TRANSACTION_TASK_LIST WHERE entityType = :entityType AND entityId = :entityId")
    suspend fun deleteTasksByEntity(entityType: String, entityId: String)

    /**
     * Returns null when no remote-key row has the given repoId.
     */
    @Query("SELECT * FROM transaction_task_remote_keys WHERE repoId = :id")
    suspend fun getRemoteKeysByRepoId(id: String): TransactionTaskRemoteKeys?

    @Query("DELETE FROM TRANSACTION_TASK_LIST WHERE taskId = :taskId")
    suspend fun deleteTaskById(taskId: String)

    // Stores a page of tasks with its remote keys; the entity's cached rows are removed first when clearExisting is set.
    @Transaction
    suspend fun savePage(
        entityType: String,
        entityId: String,
        clearExisting: Boolean,
        tasks: List<TransactionTask>,
        keys: ArrayList<TransactionTaskRemoteKeys>
    ) {
        // When clearExisting is false, the page is added on top of whatever rows the entity
        // already has.
        if (clearExisting) {
            deleteRemoteKeys(entityType, entityId)
            deleteTasksByEntity(entityType, entityId)
        }

        insertRemoteKeys(keys)
        insertTasks(tasks)
    }

}
