/*
 * Collects an add-comment result into the view model. On success, the saved comment goes to the
 * top of the cached list and an Added state pairs it with the temporary id.
 */
package com.zoho.invoice.modules.contact.details.presenter

import com.zoho.finance.model.comments.CommentDetails
import kotlinx.coroutines.flow.FlowCollector
import api2.ApiResult

class AddCommentCollector(
    private val model: ContactCommentsViewModel,
    private val tempId: String,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiResult.ApiLoading -> Unit
            is ApiResult.ApiSuccess<*> -> {
                // A null payload on success emits no state for this tempId.
                val saved = value.data as CommentDetails?
                if (saved != null) {
                    model.comments.add(0, saved)
                    model.state.emit(CommentsState.Added(tempId, saved))
                }
            }
            is ApiResult.ApiError -> model.state.emit(CommentsState.AddFailed(tempId, value.message))
        }
    }
}
