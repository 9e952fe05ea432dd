package states

import androidx.room.Dao

/** Room access to states (states) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface StatesDao
