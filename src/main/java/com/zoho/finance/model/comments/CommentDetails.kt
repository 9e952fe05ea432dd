package com.zoho.finance.model.comments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A comment or history entry of a record. The two flags at the end are local: a comment still being
 * sent (showRetryOption once sending failed) or being deleted.
 */
class CommentDetails : Serializable {
    @SerializedName("comment_id")
    var comment_id: String? = null

    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("html_format_comment")
    var htmlFormatComment: String? = null

    @SerializedName("commented_by")
    var commented_by: String? = null

    @SerializedName("commented_by_id")
    var commented_by_id: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("photo_url")
    var photo_url: String? = null

    @SerializedName("operation_type")
    var operation_type: String? = null

    @SerializedName("transaction_type")
    var transaction_type: String? = null

    @SerializedName("comment_type")
    var comment_type: String? = null

    @SerializedName("entity_id")
    var entity_id: String? = null

    var showRetryOption: Boolean = false

    var loadingWhileDeleteingComments: Boolean = false
}
