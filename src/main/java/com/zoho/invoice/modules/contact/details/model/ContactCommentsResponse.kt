/*
 * Gson model of a contact's comment list; if the "comments" key is absent, the field keeps its
 * empty list.
 */
package com.zoho.invoice.modules.contact.details.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.common.BaseJsonModel

/** The comments of a contact (GET contacts/{id}/comments). */
class ContactCommentsResponse : BaseJsonModel() {
    @SerializedName("comments")
    var comments: ArrayList<CommentDetails> = ArrayList()
}
