package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import reporting.tag.db.ReportingTagEntity
import reporting.tag.db.ReportingTagOptionEntity

/**
 * Room access to the reporting tags (reporting_tag) and their options (reporting_tag_option).
 * Calls block: use a worker thread.
 */
@Dao
interface ReportingTagDao {

    /** Stores the tags; a stored tag with the same id is replaced, which also drops its options. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTags(tags: List<ReportingTagEntity>)

    /** Stores the options; a stored option with the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTagOptions(options: List<ReportingTagOptionEntity>)
}
