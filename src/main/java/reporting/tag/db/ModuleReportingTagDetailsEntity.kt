/*
 * Room entity for module_reporting_tag_details: one row per custom_id that ties an organization,
 * tag, module name and type to location-filter and mandatory flags.
 */
package reporting.tag.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * custom_id alone is the primary key, and reporting_tag_dependents rows point to it by that
 * column.
 */
@Entity(tableName = "module_reporting_tag_details")
data class ModuleReportingTagDetailsEntity(
    @PrimaryKey
    @ColumnInfo(name = "custom_id")
    val customID: Int,
    @ColumnInfo(name = "organization_id")
    val organizationID: String,
    @ColumnInfo(name = "tag_id")
    val tagID: String?,
    @ColumnInfo(name = "module_name")
    val moduleName: String?,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "is_location_filter_configured")
    val isLocationFiltersConfigured: Boolean?,
    @ColumnInfo(name = "is_tag_mandatory")
    val isTagMandatory: Boolean
)
