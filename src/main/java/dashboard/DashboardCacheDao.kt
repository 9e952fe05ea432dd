package dashboard

import androidx.room.Dao

/** Room access to cached dashboard responses (dashboard_api_response) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface DashboardCacheDao
