package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The primary key on id already makes each state id unique across all organizations, whatever the
 * composite index says.
 */
@Entity(
    tableName = "expense_states",
    indices = [Index(value = ["organizationID", "id"], unique = true)]
)
data class StatesEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @PrimaryKey @ColumnInfo(name = "id") val stateId: String,
    @ColumnInfo(name = "text") val stateText: String?
)
