/*
 * Collects a delete-comment result. A true payload removes the comment from the cache and emits
 * Deleted, while false or an error emits DeleteFailed.
 */
package com.zoho.invoice.modules.contact.details.presenter

import kotlinx.coroutines.flow.FlowCollector
import api2.ApiResult

class DeleteCommentCollector(
    private val model: ContactCommentsViewModel,
    private val commentId: String,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiResult.ApiSuccess<*> -> if (value.data as Boolean) {
                model.comments.removeAll(CommentPredicate(commentId))
                model.state.emit(CommentsState.Deleted(commentId))
            } else model.state.emit(CommentsState.DeleteFailed(commentId, null))
            is ApiResult.ApiError -> model.state.emit(CommentsState.DeleteFailed(commentId, value.message))
            is ApiResult.ApiLoading -> Unit
        }
    }
}
