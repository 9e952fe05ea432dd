package com.zoho.finance.module.task.detail.repository

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.finance.commentsandhistory.model.CommentDetails

/**
 * The task database's access to the comment_details table (a task's comments and history);
 * [CommentDetailsDaoImpl] carries it out.
 */
@Dao
interface TaskDetailRepository {

    @Query("SELECT * FROM comment_details")
    fun pagingSource(): PagingSource<Int, CommentDetails>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(comment: CommentDetails)

    @Delete
    suspend fun delete(comment: CommentDetails)

    @Query("DELETE FROM comment_details WHERE comment_id=:comment_id")
    fun deleteById(comment_id: String)

    @Query("SELECT * FROM comment_details WHERE comment_id = :comment_id")
    fun getById(comment_id: String): CommentDetails?

    @Query("DELETE FROM comment_details")
    suspend fun clear()

    /** The number of rows changed: 0 when no comment has [itemId]. */
    @Query("UPDATE comment_details SET approval_status=:status WHERE comment_id=:itemId")
    suspend fun updateStatus(itemId: String, status: String): Int
}
