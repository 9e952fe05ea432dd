package supportpanel

import androidx.room.Dao

/** Room access to paging keys of the support panel (remote_keys) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface RemoteKeysDao
