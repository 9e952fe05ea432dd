package com.zoho.invoice.modules.taxInfo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Room access to tax info (tax_info) in CommonRoomDatabase. Calls block: use a worker thread. */
@Dao
interface TaxInfoDao {

    /** Stores the tax infos; a stored row with the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTaxInfoList(taxInfoList: List<TaxInfo>)

    @Query("DELETE FROM tax_info")
    fun deleteAll()
}
