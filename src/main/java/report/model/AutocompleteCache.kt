package report.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One cached autocomplete search: the text searched for one entity and the paging the server gave
 * for it. The property names are the ones AutocompleteSearch sets; the columns are the ones the
 * search screen reads back (hasMorePage, per_page, page).
 */
@Entity(tableName = "autocomplete_search_cache", primaryKeys = ["entity", "search_text"])
class AutocompleteCache {
    @ColumnInfo(name = "entity")
    var mEntity: String = ""

    @ColumnInfo(name = "search_text")
    var search_text: String = ""

    /** Whether the server had more pages for this search. */
    @ColumnInfo(name = "hasMorePage")
    var isSearchUsingStartWith: Boolean = false

    /** Rows per page of the last fetched page. */
    @ColumnInfo(name = "per_page")
    var thrift_id: Int? = null

    /** The last fetched page. */
    @ColumnInfo(name = "page")
    var value: Int? = null
}
