/*
 * Gson model for one custom module record: its fields, layout, comments, status, submitter and
 * locked actions, with its approvers exposed through ApproverListProvider. The approvers list
 * arrives as a raw JsonElement and becomes ApproverDetails only on the first read of
 * approvers_list, using the shared Gson instance. Later reads return the cached result, null
 * included, so a failed parse is not retried.
 */
package app.detail

import com.finance.commentsandhistory.model.CommentDetails
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.ApproverDetails
import app.customfield.model.CustomFieldDetail
import approvals.ApproverListProvider

data class CustomModuleRecordDetails(
    @SerializedName("comments") val comments: List<CommentDetails>? = null,
    @SerializedName("layout") val layouts: Layout? = null,
    @SerializedName("module_api_name") val moduleApiName: String? = null,
    @SerializedName("module_fields") val moduleFields: List<CustomFieldDetail>? = null,
    @SerializedName("approvers_list") val _approversListJson: com.google.gson.JsonElement? = null, // raw for manual parsing
    @SerializedName("submitted_by_name") val submittedByName: String? = null,
    @SerializedName("submitted_by_email") val submittedByEmail: String? = null,
    @SerializedName("submitted_date_formatted") val submittedDateFormatted: String? = null,
    @SerializedName("module_name") val moduleName: String? = null,
    @SerializedName("module_plural_name") val modulePluralName: String? = null,
    @SerializedName("module_record_id") val moduleRecordId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("status_formatted") val statusFormatted: String? = null,
    @SerializedName("locked_actions") val lockedActions: List<LockedAction>? = null
) : ApproverListProvider {
    /**
     * Subclassing TypeToken keeps the generic ArrayList<ApproverDetails> type, which erasure would
     * otherwise lose at runtime.
     */
    class ApproverListType : com.google.gson.reflect.TypeToken<ArrayList<ApproverDetails>>()

    // Parsed on first access; the delegate is kept out of Gson serialization
    @delegate:Transient
    override val approvers_list by lazy {
        /**
         * Only a JSON array is parsed; a missing key, JSON null, object or primitive all yield
         * null.
         */
        if (_approversListJson != null && _approversListJson.isJsonArray) {
            try {
                gson.fromJson(_approversListJson, ApproverListType().type) as ArrayList<ApproverDetails>
            } catch (exception: Exception) {
                // A mismatched array is passed to nonFatal, and the property becomes null instead
                // of throwing on read.
                exception.nonFatal()
                null
            }
        } else {
            null
        }
    }

    companion object {
        /**
         * One Gson instance in the companion, shared by every record's lazy parse rather than
         * built per read.
         */
        val gson = com.google.gson.Gson()
    }
}
