package com.zoho.invoice.modules.currency.kotlin.data.database.dao

import androidx.room.Dao

/** Room access to currencies and exchange rates in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface CurrencyDao
