package expense

import androidx.room.Dao

/** Room access to expense look-ups (expense accounts, paid-through accounts, employees, place of supply) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface ExpenseDao
