/*
 * Room row for one tax of an organization, holding its name, amount, percentage and type, each
 * type or percentage or name with an optional formatted display form, plus a deleted flag.
 */
package app.tax.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * Because tax_id alone is the primary key, a tax ID can occupy only one row across all
 * organizations, and inserting it for a second organization conflicts.
 */
@Entity(
    tableName = "tax",
    indices = [Index(value = ["organizationID", "tax_id"], unique = true)]
)
data class TaxEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey @ColumnInfo(name = "tax_id")
    val taxId: String,
    @ColumnInfo(name = "tax_name")
    val taxName: String,
    @ColumnInfo(name = "tax_name_formatted")
    val taxNameFormatted: String?,
    @ColumnInfo(name = "tax_amount")
    val taxAmount: BigDecimal,
    @ColumnInfo(name = "tax_percentage")
    val taxPercentage: Double,
    @ColumnInfo(name = "tax_percentage_formatted")
    val taxPercentageFormatted: String?,
    @ColumnInfo(name = "tax_type")
    val taxType: String,
    @ColumnInfo(name = "tax_type_formatted")
    val taxTypeFormatted: String?,
    @ColumnInfo(name = "is_deleted")
    val isDeleted: Boolean
)
