/*
 * Keeps four insertion adapters and one shared update statement tied to the given RoomDatabase,
 * and binds each entity's fields to their positional parameters. Writes go through inTransaction.
 * The bindText and bindInt helpers turn a null field into SQL NULL. Each read acquires a
 * RoomSQLiteQuery sized to its argument count, binds the arguments in placeholder order and passes
 * it to the database.
 */
package autocomplete2

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import report.model.AutocompleteCache

/**
 * Hand-written Room implementation of [AutoCompleteDao]. The calls are synchronous; each insert
 * runs in its own transaction, and the Cursor results are handed to the caller to read and close.
 */
class AutoCompleteDao_Impl(private val __db: RoomDatabase) : AutoCompleteDao {

    /**
     * Five values are bound, in column order, from mEntity, search_text, isSearchUsingStartWith
     * (stored as 1 or 0), thrift_id and value. The first two use bindString, so they have no NULL
     * path, while a null thrift_id or value is stored as NULL.
     */
    private val cacheAdapter = object : EntityInsertionAdapter<AutocompleteCache>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `autocomplete_search_cache` (`entity`,`search_text`,`hasMorePage`,`per_page`,`page`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AutocompleteCache) {
            statement.bindString(1, entity.mEntity)
            statement.bindString(2, entity.search_text)
            statement.bindLong(3, if (entity.isSearchUsingStartWith) 1L else 0L)
            statement.bindInt(4, entity.thrift_id)
            statement.bindInt(5, entity.value)
        }
    }

    /**
     * Bind indexes must follow the column list. id and text use bindString, the other text fields
     * may be NULL, and amexIsEnrolled is stored as 1 or 0.
     */
    private val userAdapter = object : EntityInsertionAdapter<UserAutoCompleteObj>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_autocomplete_object` (`id`,`text`,`email`,`employee_number`,`zuid`,`customer_id`,`photo_url`,`amexIsEnrolled`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: UserAutoCompleteObj) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.text)
            statement.bindText(3, entity.email)
            statement.bindText(4, entity.employee_number)
            statement.bindText(5, entity.zuid)
            statement.bindText(6, entity.customer_id)
            statement.bindText(7, entity.photo_url)
            statement.bindLong(8, if (entity.amexIsEnrolled) 1L else 0L)
        }
    }

    /**
     * Only customer_id may be NULL here.
     */
    private val customerAdapter = object : EntityInsertionAdapter<CustomerAutoCompleteObj>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `customer_autocomplete_object` (`id`,`text`,`customer_id`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CustomerAutoCompleteObj) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.text)
            statement.bindText(3, entity.customer_id)
        }
    }

    /**
     * Seventeen placeholders, bound at indexes 1 to 17 in column order. A column added to the SQL
     * needs a bind at the matching index, or the values shift.
     */
    private val defaultAdapter = object : EntityInsertionAdapter<DefaultAutoCompleteObj>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `default_autocomplete_object` (`id`,`entity`,`text`,`country`,`display_name`,`trip_name`,`destination`,`startDate`,`endDate`,`placeholder`,`purchase_request_number`,`purchase_request_id`,`amount`,`account_name`,`description`,`project_code`,`customer_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DefaultAutoCompleteObj) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.entity)
            statement.bindString(3, entity.text)
            statement.bindText(4, entity.country)
            statement.bindText(5, entity.display_name)
            statement.bindText(6, entity.trip_name)
            statement.bindText(7, entity.destination)
            statement.bindText(8, entity.startDate)
            statement.bindText(9, entity.endDate)
            statement.bindText(10, entity.placeholder)
            statement.bindText(11, entity.purchase_request_number)
            statement.bindText(12, entity.purchase_request_id)
            statement.bindText(13, entity.amount)
            statement.bindText(14, entity.account_name)
            statement.bindText(15, entity.description)
            statement.bindText(16, entity.project_code)
            statement.bindText(17, entity.customer_name)
        }
    }

    /**
     * One compiled statement is reused across calls, so every acquire must be paired with a
     * release before it can be handed out again.
     */
    private val updateSearchStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "UPDATE autocomplete_search_cache SET hasMorePage = ?, per_page = ?, page = ? WHERE search_text = ? AND entity = ?"
    }

    override fun insertAutocompleteCache(cache: AutocompleteCache) = inTransaction { cacheAdapter.insert(cache) }

    /**
     * COUNT(*) > 0 yields a single row holding 0 or 1, and an empty cursor is also read as false.
     * Example: a search cached with hasMorePage 0 returns false.
     */
    override fun hasSearchSubstring(searchText: String, entity: String): Boolean {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) > 0 FROM autocomplete_search_cache WHERE search_text = ? AND entity = ? AND hasMorePage = 1", 2
        )
        statement.bindString(1, searchText)
        statement.bindString(2, entity)
        __db.assertNotSuspendingTransaction()
        val cursor = __db.query(statement)
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * The cursor is returned open, and the caller reads and closes it.
     */
    override fun getSearchResults(searchText: String, entity: String): Cursor {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM autocomplete_search_cache WHERE search_text = ? AND entity = ?", 2)
        statement.bindString(1, searchText)
        statement.bindString(2, entity)
        return __db.query(statement)
    }

    override fun updateSearchDetails(searchText: String, entity: String, hasMorePage: Int, perPage: Int?, page: Int?) {
        __db.assertNotSuspendingTransaction()
        val stmt = updateSearchStatement.acquire()
        try {
            // Bind order follows the SET and WHERE placeholders. A null perPage or page writes
            // NULL; for example, page = null clears the stored page.
            stmt.bindLong(1, hasMorePage.toLong())
            stmt.bindInt(2, perPage)
            stmt.bindInt(3, page)
            stmt.bindString(4, searchText)
            stmt.bindString(5, entity)
            // Only the execution runs inside the transaction; the binding happens before it.
            inTransaction { stmt.executeUpdateDelete() }
        } finally {
            updateSearchStatement.release(stmt)
        }
    }

    override fun insertUserAutocompleteList(list: List<UserAutoCompleteObj>) = inTransaction { userAdapter.insert(list) }

    override fun insertCustomerAutocompleteList(list: List<CustomerAutoCompleteObj>) = inTransaction { customerAdapter.insert(list) }

    override fun insertAutocompleteList(list: List<DefaultAutoCompleteObj>) = inTransaction { defaultAdapter.insert(list) }

    override fun searchUserAutocomplete(searchText: String): Cursor =
        likeQuery("SELECT * FROM user_autocomplete_object WHERE text LIKE ? LIMIT 200", searchText)

    override fun searchCustomerAutocomplete(searchText: String): Cursor =
        likeQuery("SELECT * FROM customer_autocomplete_object WHERE text LIKE ? LIMIT 200", searchText)

    override fun rawQuery(query: SupportSQLiteQuery): Cursor = __db.query(query)

    /**
     * searchText is bound as given, with no wildcards added. "%ab%" matches ab anywhere in text,
     * and at most 200 rows come back.
     */
    private fun likeQuery(sql: String, searchText: String): Cursor {
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, searchText)
        return __db.query(statement)
    }

    /**
     * setTransactionSuccessful runs only when block returns normally. If block throws,
     * endTransaction rolls back, so a list insert that fails on one element keeps none of the
     * list.
     */
    private fun inTransaction(block: () -> Unit) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            block()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Lets nullable columns become SQL NULL instead of passing null to bindString.
     */
    private fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
        if (value == null) bindNull(index) else bindString(index, value)

    /**
     * A null Int? becomes NULL; otherwise it is widened to a long.
     */
    private fun SupportSQLiteStatement.bindInt(index: Int, value: Int?) =
        if (value == null) bindNull(index) else bindLong(index, value.toLong())
}
