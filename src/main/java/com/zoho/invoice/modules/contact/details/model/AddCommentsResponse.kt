package com.zoho.invoice.modules.contact.details.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.common.BaseJsonModel

/** The comment just added to a contact (POST contacts/{id}/comments). */
class AddCommentsResponse : BaseJsonModel() {
    @SerializedName("comment")
    var comment: CommentDetails? = null
}
