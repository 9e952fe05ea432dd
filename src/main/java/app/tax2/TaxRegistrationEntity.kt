package app.tax2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on organizationID and tax_registration_id adds no constraint beyond the primary
 * key, which alone already keeps registration ids unique across all organizations.
 */
@Entity(
    tableName = "tax_registration",
    indices = [Index("organizationID", "tax_registration_id", unique = true)],
)
/**
 * Every column except the two ids is nullable, so rows may carry partial registration data.
 */
data class TaxRegistrationEntity(
    @ColumnInfo("organizationID") val organizationId: String,

    @PrimaryKey
    @ColumnInfo("tax_registration_id")
    val taxRegistrationId: String,

    @ColumnInfo("jurisdiction")
    val jurisdiction: String?,

    @ColumnInfo("type")
    val type: String?,

    @ColumnInfo("type_formatted")
    val typeFormatted: String?,

    @ColumnInfo("tax_reg_no")
    val taxRegNo: String?,

    @ColumnInfo("tax_reg_label")
    val taxRegLabel: String?,

    @ColumnInfo("tax_registered_date")
    val taxRegisteredDate: String?,

    @ColumnInfo("tax_registered_date_formatted")
    val taxRegisteredDateFormatted: String?,

    @ColumnInfo("is_tax_registered")
    val isTaxRegistered: Boolean?,

    @ColumnInfo("tax_deregistered_date")
    val taxDeregisteredDate: String?,

    @ColumnInfo("tax_deregistered_date_formatted")
    val taxDeregisteredDateFormatted: String?,

    @ColumnInfo("tax_reg_status")
    val taxRegStatus: String?,
)
