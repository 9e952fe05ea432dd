package accounts

import com.google.gson.annotations.SerializedName

/**
 * The body that creates an account of the chart of accounts.
 */
data class AccountSaveRequest(
    @SerializedName("account_name")
    val accountName: String,
    @SerializedName("account_code")
    val accountCode: String,
    @SerializedName("account_type")
    val accountType: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("parent_account_id")
    val parentAccountId: String,
)
