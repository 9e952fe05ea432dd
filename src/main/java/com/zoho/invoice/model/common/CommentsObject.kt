package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.comments.CommentDetails
import java.io.Serializable

/** The response of adding or editing a comment: the comment as saved. */
class CommentsObject : Serializable {
    @SerializedName("comment")
    var comment: CommentDetails? = null
}
