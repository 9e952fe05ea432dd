package valravo.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import valravo.entity.AccountDetails

/** Room access to the cached account types of the chart of accounts (chart_of_account_type). */
@Dao
interface ChartOfAccountTypeDao {

    @Upsert
    suspend fun upsertAll(accountDetails: List<AccountDetails>)

    @Query("SELECT * FROM chart_of_account_type where id = ?")
    suspend fun getById(id: String): AccountDetails?

    @Query("SELECT * FROM chart_of_account_type where is_sub_account_allowed = 1")
    suspend fun getSubAccountAllowed(): List<AccountDetails>
}
