package records

import androidx.room.Dao

/** Room access to the cached custom views (cm_custom_views); CustomViewsDaoImpl implements it. */
@Dao
interface CustomViewsDao
