package drafts

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The unsaved creation form of a module, one per module (table cm_creation_draft). */
@Entity(tableName = "cm_creation_draft")
data class CreationDraft(
    @PrimaryKey val moduleApiName: String,
    val recordId: String?,
    val regularFieldsJson: String,
    val tableFieldsJson: String,
    val uncommittedTableRowJson: String?,
    val creationSchemaJson: String,
    val attachmentMetadataJson: String,
)
