/*
 * Room entity for one cached row of a custom module's record list.
 */
package records

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A cached row of a custom module's record list (table custom_module_records). */
@Entity(
    tableName = "custom_module_records",
    indices = [Index(value = ["organizationId", "moduleRecordId"], unique = true)]
)
/**
 * The primary key is moduleRecordId alone, while the unique index also covers the organisation
 * paired with the record id.
 */
data class ActionItemHolder(
    val organizationId: String,
    @PrimaryKey val moduleRecordId: String,
    val moduleApiName: String?,
    val recordCreatedById: String?,
    val recordCreatedByFormatted: String?,
    val recordName: String?,
    val recordNameFormatted: String?,
    val status: String?,
    val statusFormatted: String?,
    val sortIndex: Int,
)
