package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao

import androidx.room.Dao

/** Room access to reporting tag options (reporting_tag_option) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface ReportingTagOptionDao
