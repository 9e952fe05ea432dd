/*
 * Serves custom module comments by pairing a remote records API with a local comment DAO. Paging
 * reads only from the DAO. Add, delete and retry each return a cold flow that, once collected,
 * calls the API on the IO dispatcher, updates the local table through the inherited safe helper
 * and emits the response body, which may be null.
 */
package com.zoho.finance.module.custommodule.details.commentrepo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.finance.commentsandhistory.model.CommentDetails
import app.comments.db.CommentDetailsDao
import commentsrepo.CommentRepository
import records.service.RecordsApi
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.BaseRepository

class CommentRepositoryImpl @Inject constructor(
    @Named("CustomModuleCommentsAndHistoryDao")
    val commentsAndHistoryDao: CommentDetailsDao,
    val cmDetailService: RecordsApi
) : BaseRepository(), CommentRepository {

    override fun getCommentsPagingFlow(): Flow<PagingData<CommentDetails>> {
        // Pages hold 10 items, the initial load is also 10, and placeholders are off. The factory
        // lambda builds a new source on each invalidation, because Paging needs a fresh source for
        // every generation.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = { commentsAndHistoryDao.getCommentsPaged() }
        ).flow
    }

    override fun addComment(
        entityId: String,
        moduleApiName: String,
        comment: String,
        commentId: String,
        isPublic: Boolean
    ): Flow<ZFCommentResponse?>? {
        return flow {

            val rawResponse: ZFCommentResponse?
            if (commentId.isEmpty()) { // Add comment
                rawResponse = cmDetailService.addComment(
                    entityId,
                    APIConstants.COMMENT_ENTITY_CUSTOM_MODULES,
                    moduleApiName,
                    commentsAndHistoryDao.getRefComment(commentId),
                    commentId,
                    comment,
                    isPublic
                ).body()
            } else  //Add reply
                rawResponse = cmDetailService.addCommentReplay(
                    entityId,
                    APIConstants.COMMENT_ENTITY_CUSTOM_MODULES,
                    moduleApiName,
                    commentsAndHistoryDao.getRefComment(commentId),
                    commentId,
                    comment,
                    isPublic
                ).body()
            // The returned comment details are stored locally before the response is emitted.
            safe { commentsAndHistoryDao.insert(rawResponse?.commentDetails) }
            emit(rawResponse)
        }.flowOn(Dispatchers.IO)
    }

    override fun deleteComment(
        entityId: String,
        commentId: String,
        moduleApiName: String,
        isPublic: Boolean
    ): Flow<ZFCommentResponse?>? {
        return flow {
            // Public and internal comments go to separate delete endpoints.
            val rawResponse = if (isPublic)
                cmDetailService.deleteComment(
                    entityId,
                    APIConstants.COMMENT_ENTITY_CUSTOM_MODULES,
                    moduleApiName,
                    commentId
                ).body()
            else
                cmDetailService.deleteInternalComment(
                    entityId,
                    APIConstants.COMMENT_ENTITY_CUSTOM_MODULES,
                    moduleApiName,
                    commentId
                ).body()
            // The local row is removed once the remote call returns, whatever the response body
            // holds.
            safe { commentsAndHistoryDao.deleteCommentLocal(commentId, moduleApiName) }
            emit(rawResponse)
        }.flowOn(Dispatchers.IO)
    }

    override fun retryAddComment(
        commentId: String,
        comment: String,
        moduleApiName: String,
        isPublic: Boolean
    ): Flow<ZFCommentResponse?>? {
        return flow {
            val rawResponse: ZFCommentResponse?
            if (isPublic)
                // Public comments are retried through the retry endpoint; internal ones are posted
                // again through the internal add endpoint.
                rawResponse = cmDetailService.retryComment(
                    commentId,
                    APIConstants.COMMENT_ENTITY_CUSTOM_MODULES,
                    moduleApiName,
                    comment,
                    isPublic
                ).body()
            else
                rawResponse = cmDetailService.addInternalComment(
                    commentId,
                    APIConstants.COMMENT_ENTITY_CUSTOM_MODULES,
                    moduleApiName,
                    comment,
                    isPublic
                ).body()
            // A null response or any code other than success is emitted as is, and the flow ends
            // before any local change.
            if (rawResponse?.code != APIConstants.CODE_SUCCESS) {
                emit(rawResponse)
                return@flow
            }
            // On success the comment's feed is fetched again, so the local table and the emitted
            // response both carry the server's entries.
            val fetchRes = cmDetailService.fetchCommentsFeed(
                commentId,
                APIConstants.COMMENT_ENTITY_CUSTOM_MODULES,
                moduleApiName
            ).body()
            val b = rawResponse.toBuilder()
            // With no feed returned, the retry is still marked handled. Otherwise the feed is
            // stored first, the retry is then marked handled, and the builder's feeds are set to a
            // copy of the feed.
            if (fetchRes == null || fetchRes.commentsFeeds.isNullOrEmpty()) {
                safe {
                    commentsAndHistoryDao.markRetryActionHandled(
                        moduleApiName,
                        commentId,
                        true
                    )
                }
            } else {
                safe { commentsAndHistoryDao.insertCommentList(fetchRes.commentsFeeds) }
                safe {
                    commentsAndHistoryDao.markRetryActionHandled(
                        moduleApiName,
                        commentId,
                        true
                    )
                }

                if (fetchRes.commentsFeeds != null) {
                    b.setFeeds(
                        fetchRes.commentsFeeds.toMutableList()
                    )
                }
            }
            // The retry response is emitted, with feeds attached only when the fetch returned
            // some.
            emit(b.build())
        }.flowOn(Dispatchers.IO)
    }
}
