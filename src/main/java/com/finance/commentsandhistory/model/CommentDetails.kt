package com.finance.commentsandhistory.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A comment or history entry of a record, as the API sends it and as the comment_details table
 * keeps it. showRetryOption and loadingWhileDeleteingComments are local flags the API never sends.
 */
@Entity(tableName = "comment_details")
class CommentDetails : Serializable {

    @PrimaryKey
    @SerializedName("comment_id")
    var comment_id: String = ""

    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("description")
    var description: String? = null

    /** The comment with its mentions as HTML. */
    @SerializedName("html_format_comment")
    var htmlFormatComment: String? = null

    @SerializedName("commented_by_id")
    var commented_by_id: String? = null

    @SerializedName("commented_by_zuid")
    var commented_by_zuid: String? = null

    @SerializedName("commented_by")
    var commented_by: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("photo_url")
    var photo_url: String? = null

    @SerializedName("entity_id")
    var entity_id: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("line_item_id")
    var line_item_id: String? = null

    @SerializedName("comment_type")
    var comment_type: String? = null

    @SerializedName("operation_type")
    var operation_type: String? = null

    @SerializedName("transaction_type")
    var transaction_type: String? = null

    /** Set on a comment whose delete failed, so its row offers a retry. */
    var showRetryOption: Boolean = false

    /** Set while a delete of this comment is in flight. */
    var loadingWhileDeleteingComments: Boolean = false

    @SerializedName("approval_status")
    var approval_status: String? = null

    @SerializedName("previous_status")
    var previous_status: String? = null
}
