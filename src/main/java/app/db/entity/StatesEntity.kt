package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Keyed on organization and state id, so each organization keeps its own row for a state id that
 * another organization also has.
 */
@Entity(
    tableName = "expense_states",
    primaryKeys = ["organizationID", "id"],
    indices = [Index(value = ["organizationID", "id"], unique = true)]
)
data class StatesEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @ColumnInfo(name = "id") val stateId: String,
    @ColumnInfo(name = "text") val stateText: String?
)
