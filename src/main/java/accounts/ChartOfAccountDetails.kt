package accounts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One account of the chart of accounts as the server sends it: the new account screen reads an
 * account type's id and names, and asks a parent account whether it stands alone.
 */
data class ChartOfAccountDetails(
    @SerializedName("account_id")
    val id: String = "",
    @SerializedName("account_name")
    val name: String? = null,
    @SerializedName("account_name_formatted")
    val formattedName: String? = null,
    @SerializedName("account_type")
    val accountType: String? = null,
    @SerializedName("is_standalone_account")
    val isStandAlone: Boolean = false,
) : Serializable {
    fun isStandAloneAccount(): Boolean = isStandAlone
}
