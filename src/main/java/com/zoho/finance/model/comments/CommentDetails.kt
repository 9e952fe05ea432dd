package com.zoho.finance.model.comments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A comment, or a history entry, of a transaction or contact. */
class CommentDetails : Serializable {

    @SerializedName("comment_id")
    var comment_id: String? = null

    /** The text typed for a new comment. */
    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("description")
    var description: String? = null

    /** The comment with its mentions as HTML; shown instead of [description] when present. */
    @SerializedName("html_format_comment")
    var htmlFormatComment: String? = null

    @SerializedName("commented_by_id")
    var commented_by_id: String? = null

    @SerializedName("commented_by")
    var commented_by: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("comment_type")
    var comment_type: String? = null

    @SerializedName("operation_type")
    var operation_type: String? = null

    @SerializedName("transaction_type")
    var transaction_type: String? = null

    @SerializedName("entity_id")
    var entity_id: String? = null

    @SerializedName("photo_url")
    var photo_url: String? = null

    /** Set on a comment whose delete failed, so the row offers a retry. */
    var showRetryOption: Boolean = false

    /** Set while the comment's delete request runs, so the row is not taken for a placeholder. */
    var loadingWhileDeleteingComments: Boolean = false
}
