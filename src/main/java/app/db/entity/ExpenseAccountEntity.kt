/*
 * Maps one expense account, with its type and its tax and mileage flags, to a row of Room's
 * expense_account table.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * account_id alone is the primary key, and the index also makes each pair of organizationID and
 * account_id unique.
 */
@Entity(tableName = "expense_account", indices = arrayOf(Index(value = arrayOf("organizationID", "account_id"), unique = true)))
data class ExpenseAccountEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @PrimaryKey @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "account_name") val accountName: String,
    @ColumnInfo(name = "account_type") val accountType: String?,
    @ColumnInfo(name = "account_type_formatted") val accountTypeFormatted: String?,
    @ColumnInfo(name = "disable_tax") val disableTax: Boolean,
    @ColumnInfo(name = "is_mileage") val isMileage: Boolean
)
