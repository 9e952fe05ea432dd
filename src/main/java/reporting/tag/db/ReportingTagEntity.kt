/*
 * Room entity for reporting_tag, holding each tag's name and active and mandatory flags per
 * organization.
 */
package reporting.tag.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * tag_id alone is the primary key, so it is already unique across organizations, and this index
 * also speeds lookups by organization.
 */
@Entity(
    tableName = "reporting_tag",
    indices = [
        Index(value = ["organizationID", "tag_id"], unique = true)
    ]
)
data class ReportingTagEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey
    @ColumnInfo(name = "tag_id")
    val tagId: String,
    @ColumnInfo(name = "tag_name")
    val tagName: String,
    @ColumnInfo(name = "is_active")
    val isActive: Boolean,
    @ColumnInfo(name = "is_tag_mandatory")
    val isTagMandatory: Boolean
)
