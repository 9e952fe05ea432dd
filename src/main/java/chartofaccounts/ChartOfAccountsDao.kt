package chartofaccounts

import androidx.room.Dao

/** Room access to the chart of accounts (account_list_entity) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface ChartOfAccountsDao
