/*
 * Room row linking one member tax to a tax group within an organization, keyed by a generated id.
 */
package app.tax.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * With id generated, this unique index is what rejects adding the same tax to a group twice.
 */
@Entity(
    tableName = "tax_group_detail",
    indices = [Index(value = ["organizationID", "tax_group_id", "tax_id"], unique = true)]
)
data class TaxGroupDetailEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "tax_group_id")
    val taxGroupId: String,
    @ColumnInfo(name = "tax_id")
    val taxId: String
)
