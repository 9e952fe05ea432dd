/*
 * Implements CommentRepository for tasks. Reads page through the locally stored comments via
 * commentsPagingSource, and add, retry and delete go to the task API. The comment rows read here
 * are the ones TaskDetailRepo.getTaskDetail stores through the same named DAO binding. Each write
 * runs one inherited BaseRepository block on Dispatchers.IO and emits that block's single result.
 */
package com.zoho.finance.module.task.detail.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import commentdao.CommentsAndHistoryDao
import com.finance.commentsandhistory.model.CommentDetails
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import baserepository.BaseRepository
import taskapi.TaskApiService
import commentrepository.CommentRepository

class CommentRepositoryImpl @Inject constructor(
    @Named("TaskCommentsAndHistoryDao") private val commentsAndHistoryDao: CommentsAndHistoryDao,
    private val taskDetailApiService: TaskApiService,
): BaseRepository(), CommentRepository {
    override fun getComments(): Flow<PagingData<CommentDetails>> {
        // The factory builds a new paging source each time the data is invalidated, as Paging
        // requires. Pages hold 10 items, the first load is also 10, and with placeholders off the
        // list grows only as items arrive, limited to the user comment type.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10,
            ),
            pagingSourceFactory = {
                commentsPagingSource(
                    commentsAndHistoryDao = commentsAndHistoryDao,
                    entityType = CommentsConst.CommentType.COMMENT_TYPE_USER,
                    )
            },
        ).flow

    }

    /**
     * Only this add path forwards parentId; the retry variant below calls its block without one.
     */
    override fun addComment(taskId: String, entityType: String, comment: String, parentId: String, isRetry: Boolean) =
        flow {
            addCommentBlock(
                entity = entityType,
                entityId = taskId,
                taskDetailApiService = taskDetailApiService,
                comment = comment,
                parentId = parentId,
                isRetry = isRetry
            ).let {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Same inputs as addComment minus parentId, routed to retryAddCommentBlock instead.
     */
    override fun retryAddComment(taskId: String, entityType: String, comment: String, isRetry: Boolean) =
        flow {
            retryAddCommentBlock(
                entity = entityType,
                entityId = taskId,
                taskDetailApiService = taskDetailApiService,
                comment = comment,
                isRetry = isRetry
            ).let {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Unlike the add paths, the task id goes in as taskId rather than entityId, matching
     * deleteCommentBlock's parameters.
     */
    override fun deleteComment(taskId: String, entityType: String, commentId: String, isRetry: Boolean) =
        flow {
            deleteCommentBlock(
                taskId = taskId,
                taskDetailApiService = taskDetailApiService,
                entityType = entityType,
                commentId = commentId,
                isRetry = isRetry
            ).let { emit(it) }
        }.flowOn(Dispatchers.IO)

}
