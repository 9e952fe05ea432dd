/*
 * Per-entity entry carrying its message and invoice number; every field defaults to null if
 * omitted.
 */
package bulk.approval.model

import com.google.gson.annotations.SerializedName

data class BulkApprovalFailedItem(
    @SerializedName("entity_id")
    val entityId: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("invoice_number")
    val invoiceNumber: String? = null
)
