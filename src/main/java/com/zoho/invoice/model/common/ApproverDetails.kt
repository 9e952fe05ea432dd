/*
 * Holds one approver of a record as Gson parses it from JSON. Every text field is nullable and
 * stays null when its key is absent, while the two role flags fall back to false.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An approver of a record and where their approval stands. */
class ApproverDetails : Serializable {
    @SerializedName("approver_user_id")
    var approver_user_id: String? = null

    @SerializedName("approver_name")
    var approver_name: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("zuid")
    var zuid: String? = null

    /**
     * The raw status and its formatted text come from separate keys, and neither is derived from
     * the other here.
     */
    @SerializedName("approval_status")
    var approval_status: String? = null

    @SerializedName("approval_status_formatted")
    var approval_status_formatted: String? = null

    @SerializedName("approved_date_formatted")
    var approved_date_formatted: String? = null

    @SerializedName("user_status")
    var user_status: String? = null

    @SerializedName("user_status_formatted")
    var user_status_formatted: String? = null

    @SerializedName("is_next_approver")
    var is_next_approver: Boolean = false

    @SerializedName("is_final_approver")
    var is_final_approver: Boolean = false
}
