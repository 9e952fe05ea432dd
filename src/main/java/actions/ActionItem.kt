package actions

import androidx.room.Entity

/** The custom views of a module, kept as JSON per organization and module (table cm_custom_views). */
@Entity(tableName = "cm_custom_views", primaryKeys = ["organizationId", "moduleApiName"])
data class ActionItem(
    val organizationId: String,
    val moduleApiName: String,
    val customViewsJson: String,
)
