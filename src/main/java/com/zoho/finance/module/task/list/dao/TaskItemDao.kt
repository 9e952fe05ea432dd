/*
 * Declares the queries over the cached TASK_LIST table: a paging source over every row, a batch
 * insert, a full clear and a delete of one task by taskId.
 */
package com.zoho.finance.module.task.list.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.user.TaskList

/**
 * The cached task list (TASK_LIST) that the list screen pages through.
 */
@Dao
interface TaskItemDao {
    @Query("SELECT * FROM TASK_LIST")
    fun getPagingSource(): PagingSource<Int, TaskList>

    /**
     * A conflicting row is replaced, so a reloaded task overwrites its old copy instead of failing
     * the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskLists(taskLists: List<TaskList>)

    @Query("DELETE FROM TASK_LIST")
    suspend fun clearTaskLists()

    @Query("DELETE FROM TASK_LIST WHERE taskId = :taskId")
    suspend fun deleteTaskList(taskId: String)
}
