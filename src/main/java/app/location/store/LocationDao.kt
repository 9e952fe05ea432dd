/*
 * Declares the Room queries on zf_location_table: an insert that overwrites on key conflict, an
 * ordered full read, a full delete, and three reads of pending rows, meaning rows whose event is
 * NULL or an empty string.
 */
package app.location.store

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.location.LocationEntity

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(location: LocationEntity)

    @Query("SELECT * FROM zf_location_table ORDER BY _id asc")
    fun getAll(): ArrayList<LocationEntity>?

    @Query("DELETE FROM zf_location_table")
    fun deleteAll()

    /**
     * Example: if row 1 has an event, row 2 has NULL and row 3 has '', this returns row 2 and
     * getNewestPending returns row 3. Both return null when no row is pending.
     */
    @Query("SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc LIMIT 1")
    fun getOldestPending(): LocationEntity?

    @Query("SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id desc LIMIT 1")
    fun getNewestPending(): LocationEntity?

    /** Live feed of rows without an event, oldest first. */
    @Query("SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc")
    fun observePending(): LiveData<List<LocationEntity>>
}
