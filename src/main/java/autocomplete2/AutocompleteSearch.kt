/*
 * Caches autocomplete searches in the app's Room database and queries cached results, scoped by
 * the entity string in mEntity. saveSearch writes one cache row. hasSubstringMatch and
 * searchCursor read rows back for that entity, and searchCursorByColumn uses a dedicated DAO query
 * for two entity names or a raw LIKE query otherwise. manageDatabaseUpdate deletes by the entity
 * it is given. mEntity is lateinit, so it must be assigned before any method except
 * manageDatabaseUpdate, or Kotlin throws UninitializedPropertyAccessException.
 */
package autocomplete2

import android.database.Cursor
import androidx.fragment.app.FragmentActivity
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zoho.finance.database.ZFinanceDB
import report.model.AutocompleteCache

class AutocompleteSearch(
    mContext: FragmentActivity,
) {
    val database = ZFinanceDB.getInstance(mContext)
    lateinit var mEntity: String

    fun saveSearch(searchText: String, search: Boolean, keyValueColumnSize: Int?, thriftId: Int?) {
        val autocompleteCache = AutocompleteCache()
        autocompleteCache.mEntity = mEntity
        autocompleteCache.search_text = searchText
        autocompleteCache.isSearchUsingStartWith = search
        autocompleteCache.thrift_id = keyValueColumnSize
        autocompleteCache.value = thriftId
        // The row is tagged with the current mEntity, which is what the entity-scoped lookups
        // below filter on.
        database.autoCompleteDao().insertAutocompleteCache(autocompleteCache)
    }

    /**
     * Nothing shows what the update is; read here as dropping the searches cached for entity, so the
     * picker's next search asks the server again.
     */
    fun manageDatabaseUpdate(entity: String) {
        // The entity is a bound parameter and is independent of mEntity, so this can clear any
        // entity's rows.
        database.openHelper.writableDatabase.execSQL("DELETE FROM autocomplete_search_cache WHERE entity = ?", arrayOf(entity))
    }

    fun hasSubstringMatch(searchSubstring: String): Boolean {
        return database.autoCompleteDao().hasSearchSubstring(searchSubstring, mEntity)
    }

    fun searchCursor(searchText: String): Cursor {
        return database.autoCompleteDao().getSearchResults(searchText, mEntity)
    }

    /**
     * searchColum is used only in the generic branch; the two named entities ignore it and search
     * their own tables.
     */
    fun searchCursorByColumn(searchString: String, searchColum : String): Cursor? {
        return when (mEntity) {
            "user_autocomplete" -> {
                database.autoCompleteDao().searchUserAutocomplete(searchString)
            }
            "customer_autocomplete" -> {
                database.autoCompleteDao().searchCustomerAutocomplete(searchString)
            }
            else -> {
                // Generic lookup in the default autocomplete table for the current entity
                val query = SimpleSQLiteQuery(
                    "SELECT * FROM default_autocomplete_object WHERE " + searchColum + " like ? and entity = ? limit 200",
                    arrayOf("%$searchString%", mEntity)
                )
                database.autoCompleteDao().rawQuery(query)
            }
        }
    }
}
