/*
 * Room entity for reporting_tag_option, holding each option's name and active flag under its tag
 * and organization.
 */
package reporting.tag.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * tag_option_id alone is the primary key, so an option ID is unique across all tags. Deleting a
 * reporting_tag row deletes its options. No onUpdate is set, so Room's default NO_ACTION applies
 * when a tag's tag_id changes.
 */
@Entity(
    tableName = "reporting_tag_option",
    indices = [
        Index(value = ["organizationID", "tag_id", "tag_option_id"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = ReportingTagEntity::class,
            parentColumns = ["tag_id"],
            childColumns = ["tag_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ReportingTagOptionEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @ColumnInfo(name = "tag_id")
    val tagId: String,
    @PrimaryKey
    @ColumnInfo(name = "tag_option_id")
    val tagOptionId: String,
    @ColumnInfo(name = "tag_option_name")
    val tagOptionName: String,
    @ColumnInfo(name = "is_active")
    val isActive: Boolean
)
