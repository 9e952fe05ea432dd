package tax

import androidx.room.Dao

/** Room access to taxes, tax groups, exemptions and treatments in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface TaxDao
