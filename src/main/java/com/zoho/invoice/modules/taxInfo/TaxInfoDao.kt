package com.zoho.invoice.modules.taxInfo

import androidx.room.Dao

/** Room access to tax info (tax_info) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface TaxInfoDao
