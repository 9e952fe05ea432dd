/*
 * Gson model for a record's creation and status metadata, pairing each raw value with a formatted
 * display form. Every field is an optional string that defaults to null when its key is missing.
 */
package app.detail

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class CustomModuleRecordHashDetails(
    @SerializedName("created_by_id")
    val createdById: String? = null,
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("created_time_formatted")
    val createdTimeFormatted: String? = null,
    @SerializedName("record_created_by")
    val recordCreatedBy: String? = null,
    @SerializedName("record_created_by_formatted")
    val recordCreatedByFormatted: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("status_formatted")
    val statusFormatted: String? = null
)
