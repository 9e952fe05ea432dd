package app.detail

import approval.ApprovalError
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails

/**
 * The answer of a record's attachment calls (list, upload): the record's files under "documents".
 */
class ApiError(
    @SerializedName("documents") val documents: List<AttachmentDetails>? = null,
) : ApprovalError()
