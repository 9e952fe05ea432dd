package autocomplete3

import android.database.Cursor
import autocomplete.AutocompleteAdapter

/**
 * The host of an AutocompleteFragment: builds the list's adapter for the rows found (a local list,
 * or a cursor of the cached results) and, for project-level pickers, searches its own data.
 */
interface AutocompleteListener {
    fun createAdapter(data: ArrayList<Any>?, cursor: Cursor?, entity: String, isMultiSelectNeeded: Boolean,
                      selected: Any, selectedList: HashMap<String, ArrayList<Any>>): AutocompleteAdapter?

    fun searchProjectLevelData(searchText: String)
}
