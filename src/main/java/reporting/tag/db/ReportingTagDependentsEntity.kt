/*
 * Room entity for reporting_tag_dependents, listing the dependent tag IDs attached to each
 * module_reporting_tag_details row.
 */
package reporting.tag.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key pair lets one parent list many dependents, each at most once; deleting a parent, or
 * changing its custom_id, deletes or updates its rows here.
 */
@Entity(
    tableName = "reporting_tag_dependents",
    primaryKeys = ["custom_id", "dependent_tag_id"],
    foreignKeys = [
        ForeignKey(
            entity = ModuleReportingTagDetailsEntity::class,
            parentColumns = ["custom_id"],
            childColumns = ["custom_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class ReportingTagDependentsEntity(
    @ColumnInfo(name = "organization_id")
    val organizationID: String,
    @ColumnInfo(name = "custom_id")
    val customID: Int,
    @ColumnInfo(name = "dependent_tag_id")
    val dependentTagID: String
)
