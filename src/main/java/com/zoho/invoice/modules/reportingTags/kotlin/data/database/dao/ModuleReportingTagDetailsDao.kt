package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao

import androidx.room.Dao

/** Room access to the reporting tags of a module (module_reporting_tag_details) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface ModuleReportingTagDetailsDao
