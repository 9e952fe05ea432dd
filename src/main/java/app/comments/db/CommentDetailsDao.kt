/*
 * Room data access for the comment_details table, with suspend insert, update and delete-all
 * calls, blocking lookup and delete by comment_id, and a PagingSource over all rows.
 */
package app.comments.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.finance.commentsandhistory.model.CommentDetails

/**
 * Dao to perform database operations for comment_details table
 **/
@Dao
interface CommentDetailsDao {

    @Update
    suspend fun updateComment(comment: CommentDetails)

    /**
     * REPLACE deletes any row whose key conflicts and inserts the new one, so re-inserting a
     * comment overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComment(comment: CommentDetails)

    @Query("SELECT * FROM comment_details")
    fun getCommentsPaged(): PagingSource<Int, CommentDetails>

    @Query("DELETE FROM comment_details WHERE comment_id = :id")
    fun deleteComment(id: String)

    @Query("DELETE FROM comment_details")
    suspend fun deleteAllComments()

    /**
     * Non-suspend, so callers must run it off the main thread, which Room rejects by default.
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM comment_details WHERE comment_id = :id")
    fun getCommentById(id: String): CommentDetails?

    @Query(
        """
    UPDATE comment_details 
    SET 
        comment_id = :newId
    WHERE comment_id = :oldId
"""
    )
    suspend fun updateCommentId(newId: String, oldId: String)

}
