package com.zoho.invoice.modules.common.details.comments

import com.zoho.finance.model.comments.CommentDetails

/** What [CommentsPresenter] tells the comments tab of a details screen. */
interface CommentsView {
    fun onCommentAdded(commentID: String)
    fun onCommentUpdated(details: CommentDetails?, commentID: String)
    fun onCommentDeleted2(commentID: String)
    fun onCommentsLoaded(commentID: String)
    fun handleNetworkError(error: Int?, errorMsg: String?)
}
