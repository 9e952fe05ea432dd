package com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao

import androidx.room.Dao

/** Room access to tax registrations (tax_registration) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface TaxRegistrationDao
