/*
 * Top-level bulk approval reply; data nests the message and per-entity item list.
 */
package bulk.approval.model

import com.google.gson.annotations.SerializedName

data class BulkApprovalResponse(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: BulkApprovalData? = null
)
