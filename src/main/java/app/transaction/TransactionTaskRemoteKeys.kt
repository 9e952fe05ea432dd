/*
 * Room row holding previous and next page numbers per repoId, tagged with its entity type and id.
 */
package app.transaction

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "transaction_task_remote_keys")
data class TransactionTaskRemoteKeys(
    @PrimaryKey val repoId: String,
    val entityType: String,
    val entityId: String,
    val prevKey: Int?,
    val nextKey: Int?
)
