package records

import androidx.room.RoomDatabase

/** The cm_custom_views access of CustomModuleDatabase_Impl. */
class CustomViewsDaoImpl(private val database: RoomDatabase) : CustomViewsDao
