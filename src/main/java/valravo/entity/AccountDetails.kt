package valravo.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An account type of the chart of accounts, as cached in chart_of_account_type. */
@Entity(tableName = "chart_of_account_type")
data class AccountDetails(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "account_group")
    val accountGroup: String?,
    @ColumnInfo(name = "account_group_formatted")
    val accountGroupFormatted: String?,
    @ColumnInfo(name = "text")
    val text: String?,
    @ColumnInfo(name = "account_type")
    val accountType: String?,
    @ColumnInfo(name = "account_type_formatted")
    val accountTypeFormatted: String?,
    @ColumnInfo(name = "can_enable_in_ze")
    val canEnableInZe: Boolean,
    @ColumnInfo(name = "is_sub_account_allowed")
    val isSubAccountAllowed: Boolean
)
