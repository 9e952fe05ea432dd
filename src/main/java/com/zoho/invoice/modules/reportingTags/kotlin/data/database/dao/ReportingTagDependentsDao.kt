package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import reporting.tag.db.ReportingTagDependentsEntity

/** Room access to dependent reporting tags (reporting_tag_dependents) in CommonRoomDatabase. Calls block: use a worker thread. */
@Dao
interface ReportingTagDependentsDao {

    /** Stores the dependent tags; a stored row with the same custom id and tag is replaced. None: nothing is stored. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEntities(entities: List<ReportingTagDependentsEntity>?)
}
