package app.tax.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index covers organization, code and value, but the key is code alone.
 */
@Entity(
    tableName = "tax_treatment",
    indices = [Index(value = ["organizationID", "code", "value"], unique = true)]
)
/**
 * Each numeric code is stored once, whatever its value or organization, so a second row with that
 * code clashes with the first.
 */
data class TaxTreatmentEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey @ColumnInfo(name = "code")
    val code: Int,
    @ColumnInfo(name = "value")
    val value: String,
    @ColumnInfo(name = "value_formatted")
    val valueFormatted: String
)
