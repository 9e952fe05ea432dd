package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import reporting.tag.db.ModuleReportingTagDetailsEntity

/** Room access to the reporting tags of a module (module_reporting_tag_details) in CommonRoomDatabase. Calls block: use a worker thread. */
@Dao
interface ModuleReportingTagDetailsDao {

    /** Stores the rows of the organization's meta; a stored row with the same custom id is replaced. None: nothing is stored. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEntities(entities: List<ModuleReportingTagDetailsEntity>?)
}
