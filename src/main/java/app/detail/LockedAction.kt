package app.detail

import com.google.gson.annotations.SerializedName

/** An action ("edit", "delete", "submit", "approve", "reject") that the record's state locks. */
data class LockedAction(
    @SerializedName("type") val type: String? = null,
)
