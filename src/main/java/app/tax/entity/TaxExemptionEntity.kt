/*
 * Room row pairing a tax exemption ID with its code for an organization; the ID alone is the
 * primary key, so each exemption ID fits one row.
 */
package app.tax.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "tax_exemption",
    indices = [Index(value = ["organizationID", "taxExemptionId"], unique = true)]
)
data class TaxExemptionEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @PrimaryKey @ColumnInfo(name = "taxExemptionId") val taxExemptionId: String,
    @ColumnInfo(name = "taxExemptionCode") val taxExemptionCode: String,
)
