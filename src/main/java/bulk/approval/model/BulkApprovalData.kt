/*
 * Gson-mapped payload pairing a message with per-entity items under the ids key.
 */
package bulk.approval.model

import com.google.gson.annotations.SerializedName

data class BulkApprovalData(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("ids")
    val ids: List<BulkApprovalFailedItem>? = null
)
