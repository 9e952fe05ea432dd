package app.tax.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Keyed on organization, code and value, the same columns as the unique index.
 */
@Entity(
    tableName = "tax_treatment",
    primaryKeys = ["organizationID", "code", "value"],
    indices = [Index(value = ["organizationID", "code", "value"], unique = true)]
)
/**
 * A code is stored once per organization and value, so another organization's row, or another
 * value under the same code, is kept beside it.
 */
data class TaxTreatmentEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @ColumnInfo(name = "code")
    val code: Int,
    @ColumnInfo(name = "value")
    val value: String,
    @ColumnInfo(name = "value_formatted")
    val valueFormatted: String
)
