/*
 * Defines the Room row for the paid_through_account table: one row per account, holding its
 * organization, name, type, code, currency, location ids and tax flag. The List<String> column can
 * only be stored through a Room type converter.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "paid_through_account",
    indices = [Index(value = ["organizationID", "account_id"], unique = true)]
)
/**
 * accountId alone is the primary key, so an account id can appear at most once in the table,
 * whatever its organization.
 */
data class PaidThroughAccountEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @PrimaryKey @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "account_name") val accountName: String,
    @ColumnInfo(name = "account_type") val accountType: String?,
    @ColumnInfo(name = "account_type_formatted") val accountTypeFormatted: String?,
    @ColumnInfo(name = "account_code") val accountCode: String?,
    @ColumnInfo(name = "currency_code") val currencyCode: String,
    @ColumnInfo(name = "currency_id") val currencyId: String,
    @ColumnInfo(name = "associated_location_ids") val associatedLocationIds: List<String>,
    @ColumnInfo(name = "disable_tax") val disableTax: Boolean
)
