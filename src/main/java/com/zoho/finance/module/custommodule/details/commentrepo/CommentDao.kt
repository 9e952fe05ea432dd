/*
 * Declares Room queries on the comment_details table to insert, update, page through, look up and
 * delete cached comments. The suspend methods are awaited from coroutines; the others run on the
 * calling thread.
 */
package com.zoho.finance.module.custommodule.details.commentrepo

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.finance.commentsandhistory.model.CommentDetails

/** Room access to the cached comments of a custom module record; CommentDetailsDaoImpl implements it. */
@Dao
interface CommentDao {
    /**
     * With no conflict strategy, Room aborts and throws when a row with the same primary key
     * already exists.
     */
    @Insert
    suspend fun insertComment(commentDetail: CommentDetails)

    /**
     * There is no ORDER BY, so pages come in table order.
     */
    @Query("SELECT * FROM comment_details")
    fun getCommentsPagingSource(): PagingSource<Int, CommentDetails>

    /**
     * An id with no row deletes nothing and does not fail.
     */
    @Query("DELETE FROM comment_details WHERE comment_id = :commentId")
    fun deleteComment(commentId: String)

    @Query("DELETE FROM comment_details")
    suspend fun deleteAllComments()

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM comment_details WHERE comment_id = :commentId")
    fun getCommentById(commentId: String): CommentDetails?

    @Query("UPDATE comment_details SET approval_status = :approvalStatus WHERE comment_id = :commentId")
    suspend fun updateApprovalStatus(commentId: String, approvalStatus: String)

    /**
     * Rows are matched by primary key; a comment that is not stored changes nothing.
     */
    @Update
    suspend fun updateComment(commentDetail: CommentDetails)
}
