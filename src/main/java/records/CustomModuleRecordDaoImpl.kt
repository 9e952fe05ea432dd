package records

import androidx.room.RoomDatabase

/** The custom_module_records access of CustomModuleDatabase_Impl. */
class CustomModuleRecordDaoImpl(private val database: RoomDatabase) : CustomModuleRecordDao
