package com.zoho.finance.module.task.detail.repository

import com.finance.commentsandhistory.model.CommentDetails
import commentdao.CommentsAndHistoryDao

/** The task's comments and history store ("TaskCommentsAndHistoryDao"): writes into the task database's comment table. */
class TaskCommentsAndHistoryDao(private val comments: TaskDetailRepository) : CommentsAndHistoryDao {
    override suspend fun insertCommentsAndHistory(comments: List<CommentDetails>?) {
        comments?.forEach { this.comments.insert(it) }
    }
}
