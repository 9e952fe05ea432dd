package com.zoho.finance.module.task.list.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.user.RemoteKeys

/**
 * The paging keys (remote_keys) of the cached task list: for each task, the pages before and after
 * the one it came in.
 */
@Dao
interface TaskListDao {
    /** The repository hands the keys on untyped; the list holds RemoteKeys. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: ArrayList<*>?)

    @Query("SELECT * FROM remote_keys WHERE repoId = :taskId")
    suspend fun getRemoteKeys(taskId: String): RemoteKeys?

    @Query("DELETE FROM remote_keys")
    suspend fun clearRemoteKeys()
}
