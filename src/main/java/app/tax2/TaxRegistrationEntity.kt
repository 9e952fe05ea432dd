/*
 * Room row for one tax registration of an organization, stored in the tax_registration table. The
 * primary key is tax_registration_id alone, so an id can appear only once across all
 * organizations; the unique composite index on organizationID plus that id serves lookups by
 * organization. Apart from the two ids, every field may be null, and each date is kept as text
 * beside a formatted copy.
 */
package app.tax2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "tax_registration",
    indices = [Index("organizationID", "tax_registration_id", unique = true)],
)
data class TaxRegistrationEntity(
    @ColumnInfo("organizationID") @JvmField val organizationId: String,

    @PrimaryKey
    @ColumnInfo("tax_registration_id")
    @JvmField val taxRegistrationId: String,

    @ColumnInfo("jurisdiction")
    @JvmField val jurisdiction: String?,

    @ColumnInfo("type")
    @JvmField val type: String?,

    @ColumnInfo("type_formatted")
    @JvmField val typeFormatted: String?,

    @ColumnInfo("tax_reg_no")
    @JvmField val taxRegNo: String?,

    @ColumnInfo("tax_reg_label")
    @JvmField val taxRegLabel: String?,

    @ColumnInfo("tax_registered_date")
    @JvmField val taxRegisteredDate: String?,

    @ColumnInfo("tax_registered_date_formatted")
    @JvmField val taxRegisteredDateFormatted: String?,

    @ColumnInfo("is_tax_registered")
    @JvmField val isTaxRegistered: Boolean?,

    @ColumnInfo("tax_deregistered_date")
    @JvmField val taxDeregisteredDate: String?,

    @ColumnInfo("tax_deregistered_date_formatted")
    @JvmField val taxDeregisteredDateFormatted: String?,

    @ColumnInfo("tax_reg_status")
    @JvmField val taxRegStatus: String?,
)
