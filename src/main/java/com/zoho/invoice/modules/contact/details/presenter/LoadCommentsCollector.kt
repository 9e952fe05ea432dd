/*
 * Collects a load-comments result. Success replaces the cached list with the response's comments
 * and emits Loaded, while an error emits LoadFailed.
 */
package com.zoho.invoice.modules.contact.details.presenter

import com.zoho.invoice.modules.contact.details.model.ContactCommentsResponse
import kotlinx.coroutines.flow.FlowCollector
import api2.ApiResult

class LoadCommentsCollector(private val model: ContactCommentsViewModel) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiResult.ApiLoading -> Unit
            is ApiResult.ApiSuccess<*> -> {
                // Clearing first keeps a reload from duplicating comments.
                model.comments.clear()
                model.comments.addAll((value.data as ContactCommentsResponse).comments)
                model.state.emit(CommentsState.Loaded)
            }
            is ApiResult.ApiError -> model.state.emit(CommentsState.LoadFailed(value.errorCode, value.message))
        }
    }
}
