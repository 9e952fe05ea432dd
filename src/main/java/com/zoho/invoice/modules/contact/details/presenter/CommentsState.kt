/*
 * Outcomes the comments view model emits after load, add and delete calls. Add and delete outcomes
 * carry the temporary or comment id they concern.
 */
package com.zoho.invoice.modules.contact.details.presenter

import com.zoho.finance.model.comments.CommentDetails

sealed class CommentsState {
    data object Loaded : CommentsState()
    data class LoadFailed(val errorCode: Int, val message: String) : CommentsState()
    data class Added(val tempId: String, val comment: CommentDetails) : CommentsState()
    data class AddFailed(val tempId: String, val message: String) : CommentsState()
    data class Deleted(val commentId: String) : CommentsState()
    data class DeleteFailed(val commentId: String, val message: String?) : CommentsState()
}
