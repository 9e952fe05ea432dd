package detailcache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A record's detail and attachments as last shown, kept as JSON (table cm_detail_cache). */
@Entity(tableName = "cm_detail_cache")
data class CachedDetail(
    @PrimaryKey @ColumnInfo(name = "recordId") val cacheKey: String,
    val detailJson: String,
    val attachmentsJson: String?,
)
