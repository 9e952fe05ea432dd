package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao

import androidx.room.Dao

/** Room access to dependent reporting tags (reporting_tag_dependents) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface ReportingTagDependentsDao
