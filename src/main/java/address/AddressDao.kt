package address

import androidx.room.Dao

/** Room access to cached addresses (Address) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface AddressDao
