package com.zoho.finance.module.task.list.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import model.User

/**
 * The organization's users (USER_LIST) that tasks are assigned to.
 */
@Dao
interface TaskAttachmentDao {
    @Query("SELECT * FROM USER_LIST")
    suspend fun getUsers(): List<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: ArrayList<User>)
}
