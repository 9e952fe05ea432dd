package autocomplete2

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import report.model.AutocompleteCache

/**
 * Room DAO of the autocomplete cache in ZFinanceDB: the searches made per entity (with the paging
 * the server gave) and the results, in one table each for users, customers and everything else.
 * The search arguments of the result queries already carry their % wildcards.
 */
@Dao
interface AutoCompleteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAutocompleteCache(cache: AutocompleteCache)

    /** True when this search is cached for the entity and the server had more pages for it. */
    @Query("SELECT COUNT(*) > 0 FROM autocomplete_search_cache WHERE search_text = :searchText AND entity = :entity AND hasMorePage = 1")
    fun hasSearchSubstring(searchText: String, entity: String): Boolean

    @Query("SELECT * FROM autocomplete_search_cache WHERE search_text = :searchText AND entity = :entity")
    fun getSearchResults(searchText: String, entity: String): Cursor

    @Query("UPDATE autocomplete_search_cache SET hasMorePage = :hasMorePage, per_page = :perPage, page = :page WHERE search_text = :searchText AND entity = :entity")
    fun updateSearchDetails(searchText: String, entity: String, hasMorePage: Int, perPage: Int?, page: Int?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserAutocompleteList(list: List<UserAutoCompleteObj>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomerAutocompleteList(list: List<CustomerAutoCompleteObj>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAutocompleteList(list: List<DefaultAutoCompleteObj>)

    @Query("SELECT * FROM user_autocomplete_object WHERE text LIKE :searchText LIMIT 200")
    fun searchUserAutocomplete(searchText: String): Cursor

    @Query("SELECT * FROM customer_autocomplete_object WHERE text LIKE :searchText LIMIT 200")
    fun searchCustomerAutocomplete(searchText: String): Cursor

    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): Cursor
}
