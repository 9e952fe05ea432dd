package ewaybills

import androidx.room.Dao

/** Room access to cached spinner values (common_spinner_value) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface SpinnerDao
