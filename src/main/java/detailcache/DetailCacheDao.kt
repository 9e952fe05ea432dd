package detailcache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Room access to the detail cache; DetailCacheDaoImpl implements it. */
@Dao
interface DetailCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(detail: CachedDetail)

    @Query("DELETE FROM cm_detail_cache")
    suspend fun clearAll()
}
