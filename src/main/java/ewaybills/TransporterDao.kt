package ewaybills

import androidx.room.Dao

/** Room access to transporters (Transporters) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface TransporterDao
