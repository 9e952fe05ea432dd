package expense

import androidx.room.Dao

/** Room access to expense line items (expense_line_item) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface ExpenseDetailsDao
