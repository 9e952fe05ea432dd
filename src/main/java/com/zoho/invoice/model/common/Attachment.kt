package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import java.io.Serializable

/** The response of uploading an attachment: the document as stored. */
class Attachment : Serializable {
    @SerializedName("documents")
    var documents: AttachmentDetails? = null
}
