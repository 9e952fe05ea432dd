/*
 * Shows a searchable list of entries for one entity, drawing on a local database cache and on
 * paged server search. When a local selection list is set, the first load filters it in memory.
 * Otherwise performSearch runs with an empty keyword, and the debounced text watcher calls it
 * again for each new search text. Each search builds a new adapter through the listener's
 * createAdapter, then attaches a click listener to it. Saved fields are restored in onCreate
 * before the database helper is set up, and readArguments must read the same keys that
 * onSaveInstanceState writes.
 */
package autocomplete3

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import autocomplete.AutocompleteAdapter
import autocomplete2.AutocompleteSearch
import com.android.volley.Request
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zsm.R
import databinding.SearchBarBinding
import network.SearchRequest
import java.net.URLEncoder

class AutocompleteFragment : Fragment() {

    /**
     * Supplies every adapter and handles project-level searches; while it is null, no adapter is
     * created and the list stays empty.
     */
    var autoCompleteListener: AutocompleteListener? = null
    /**
     * Search and paging parameters are appended to this base, each starting with '&'.
     */
    var url: String = ""
    var entity: String = ""
    var dbManager: AutocompleteSearch? = null
    var dataCursor: Cursor? = null

    var adapter: AutocompleteAdapter? = null

    /**
     * A plain Any() means nothing is selected; the value is passed unchanged to each new adapter.
     */
    var selected: Any = Any()
    var entityName: String? = null

    var isMultiSelectNeeded = false
    /**
     * The count shown in the multi-select bar is the total size of all lists in this map.
     */
    var selectedList: HashMap<String, ArrayList<Any>> = HashMap()
    var autocompleteConstant : Int = 0
    /**
     * The column that local searches match against with a LIKE pattern.
     */
    var searchColumn: String = "text"
    var extraArgs: Array<String> = arrayOf()
    var localSelectionList: ArrayList<Any>? = null
    var fromProjectLevelDb = false
    var isCacheNeeded = true

    /**
     * Used only when primaryColorCode is null.
     */
    var colorResId = R.color.green_text
    var primaryColorCode: Int? = null

    lateinit var binding: SearchBarBinding
    val mBinding get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchBarBinding.inflate(layoutInflater, container, false)

        // Restores the same saved values that onCreate has already read.
        savedInstanceState?.let { readArguments(it) }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("entity", entity)
        entityName?.let { outState.putString("entityName", it) }
        outState.putSerializable("selected_list", selectedList)
        // Wrapped so it can be stored as a Serializable. It is stored only when selected itself is
        // serializable.
        if (selected is java.io.Serializable) outState.putSerializable("selected", arrayListOf(selected))
        outState.putBoolean("is_multi_select_needed", isMultiSelectNeeded)
        outState.putString("search_column", searchColumn)
        outState.putInt("autocomplete_constant", autocompleteConstant)
        outState.putBoolean("from_project_level_db", fromProjectLevelDb)
        outState.putBoolean("is_cache_needed", isCacheNeeded)
        outState.putInt("color", colorResId)
        primaryColorCode?.let { outState.putInt("primaryColorCode", it) }
        // Stores a copy of the list, so later changes to the field do not alter the saved state.
        localSelectionList?.let { outState.putSerializable("local_selection_list", ArrayList(it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first load uses an empty filter, so all local items or all cached rows are shown.
        if (localSelectionList != null) {
            filterLocalList("")
        }  else {
            performSearch("", true)
        }
        binding.autocompleteRecyclerView.layoutManager = LinearLayoutManager(context)

        binding.searchText.addTextChangedListener(DebouncedTextWatcher { s -> performSearch(s, true) })

        binding.searchText.addTextChangedListener(SearchTextWatcher(this))

        binding.cancelSearch.setOnClickListener {
            binding.searchText.setText("")
        }

        binding.multiselectDoneButton.setOnClickListener {
        }

        // An explicit primaryColorCode takes precedence over the colour resource.
        binding.multiselectDoneButton.background?.setTint(primaryColorCode ?: ContextCompat.getColor(requireContext(), colorResId))

        binding.addNewData.setColorFilter(primaryColorCode ?: ContextCompat.getColor(requireContext(), colorResId))

        // Example: lists of sizes 2 and 1 show "3".
        binding.multiselectCount.text = selectedList.values.sumOf { it.size }.toString()
        binding.multiselectBottomLayout.visibility = if (isMultiSelectNeeded) View.VISIBLE else View.GONE

        entityName?.let { binding.entityName.text = it }
    }

    /**
     * onCreate runs before onCreateView, so saved state is also read here before
     * fromProjectLevelDb and entity are used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { readArguments(it) }
        dbManager = AutocompleteSearch(requireActivity())
        // In project-level mode, the entity key is the constant as text and manageDatabaseUpdate
        // is skipped.
        if (fromProjectLevelDb) {
            dbManager?.mEntity = autocompleteConstant.toString()
            return
        }
        dbManager?.mEntity = entity
        dbManager?.manageDatabaseUpdate(entity)
    }

    /**
     * Decides from the cache whether a server request is needed, sends it if so, and then always
     * rebuilds the adapter over a cursor.
     */
    fun performSearch(searchKeyword: String, shouldFetchResult: Boolean) {
        var cursor: Cursor? = null
        if (shouldFetchResult) {
            val searchStatement = "%$searchKeyword%"
            // With caching off, a request is always sent. If the keyword is empty, a request is
            // sent when nothing is cached or when hasSubstringMatch("") is true. If the keyword is
            // not empty and hasSubstringMatch("") is true, every prefix from longest to shortest
            // is checked, for "abc" that is "abc", "ab", "a". A request is sent only if each
            // prefix that has cached rows also gets true from hasSubstringMatch. If
            // hasSubstringMatch("") is false, no request is sent.
            val shouldMakeRequest = if (isCacheNeeded) {
                val cursorResult = dbManager?.searchCursor(searchKeyword)
                val cursorResultCount = cursorResult?.count!!
                cursorResult?.close()
                if ((cursorResultCount > 0) || searchKeyword.isNotEmpty()) {
                    if (searchKeyword.isNotEmpty()) {
                        if (dbManager == null || dbManager?.hasSubstringMatch("") == true) {
                            var i = searchKeyword.length
                            var shouldFetchList = true
                            while (i > 0) {
                                val cursorResultLoop = dbManager?.searchCursor(searchKeyword.substring(0, i))
                                if (cursorResultLoop!!.count != 0) {
                                    shouldFetchList = dbManager?.hasSubstringMatch(searchKeyword.substring(0, i)) == true
                                }
                                cursorResultLoop.close()
                                if (!shouldFetchList) break
                                i--
                            }
                            shouldFetchList
                        } else false
                    } else dbManager?.hasSubstringMatch(searchKeyword) == true
                } else true
            } else true

            // The isAdded check matters because binding and requireContext need the fragment to be
            // attached.
            if (shouldMakeRequest && isAdded) {
                binding.progressbar.post(ProgressBarShower(this))
                binding.cancelSearch.post(CancelSearchHider(this))
                val dbRowCursor = dbManager?.searchCursor(searchKeyword)
                // The loop overwrites this value, so the last cached row with hasMorePage 1 sets
                // the next page.
                var morePage = ""
                if ((dbRowCursor?.count ?: 0) > 0) {
                    while (dbRowCursor != null && dbRowCursor.moveToNext()) {
                        val hasMorePage = dbRowCursor.getInt(dbRowCursor.getColumnIndex("hasMorePage"))
                        if (hasMorePage == 1) {
                            var page = dbRowCursor.getInt(dbRowCursor.getColumnIndex("page")) + 1
                            var perPage = dbRowCursor.getInt(dbRowCursor.getColumnIndex("per_page"))
                            // Example: a stored page of 2 with per_page 0 gives
                            // "&page=3&per_page=10".
                            perPage = if (perPage < 1) 10 else perPage
                            page = if (page < 1) 1 else page
                            morePage = "&page=$page&per_page=$perPage"
                        }
                    }
                }
                dbRowCursor?.close()

                val searchRequest = SearchRequest()
                searchRequest.mContext = requireContext()
                searchRequest.mNetworkCallback = AutocompleteResponseCallback(this, searchKeyword)

                val requestQueue = BaseAppDelegate.getInstance().requestQueue
                searchRequest.mRequestQueue = requestQueue

                // The request object is both its own service coupler and its own response handler.
                searchRequest.mServiceCoupler = searchRequest
                searchRequest.mResponseHandler = searchRequest

                // The keyword is URL-encoded before it is appended, so spaces or '&' in it stay
                // part of the search value.
                val searchTarget = try { "&search_text=${URLEncoder.encode(searchKeyword, "UTF-8")}" } catch (e: Exception) { "" }
                // Example: the keyword "a b" gives url + "&search_text=a+b". If encoding throws,
                // the search text is left out.
                val requestUrl = "$url$searchTarget$morePage"

                searchRequest.executeRequest(Request.Method.GET, requestUrl, -1, Request.Priority.IMMEDIATE, "", null, "FOREGROUND_REQUEST", 0)
            } else if (fromProjectLevelDb) {
                autoCompleteListener?.searchProjectLevelData(searchKeyword)
            } else {
                cursor = dbManager?.searchCursorByColumn(searchStatement, searchColumn)
            }
        }

        // The cursor stays null when a request was sent or in project-level mode, so loadCursor
        // supplies the rows in those cases.
        val finalCursor = cursor ?: loadCursor(searchKeyword)
        // A new adapter replaces the old one on every search, so updateAdapterListener must run
        // afterwards to attach the click listener to the current adapter.
        adapter = autoCompleteListener?.createAdapter(data = null, cursor = finalCursor, entity = entity, isMultiSelectNeeded = isMultiSelectNeeded, selected = selected, selectedList = selectedList)
        binding.autocompleteRecyclerView.adapter = adapter
        binding.autocompleteRecyclerView.post(AdapterDataChangeNotifier(this))
        updateAdapterListener(cursor = finalCursor)
    }

    /**
     * Returns null in project-level mode, where results come through the listener instead of a
     * cursor.
     */
    fun loadCursor(searchKeyword: String): Cursor? {
        if (fromProjectLevelDb) {
            autoCompleteListener?.searchProjectLevelData(searchKeyword)
        } else {
            var dbSearchKeyword: String = searchKeyword
            val searchStatement = "%$dbSearchKeyword%"
            return dbManager?.searchCursorByColumn(searchStatement, searchColumn)
        }
        return null
    }

    /**
     * Only one of cursor or list is passed, depending on whether the data comes from the database
     * or from the local list.
     */
    fun updateAdapterListener(cursor: Cursor? = null, list: ArrayList<Any>? = null) {
        adapter?.listener = AutocompleteItemClickListener(list, this, cursor)
    }

    /**
     * An empty filter reuses the same list object. Otherwise a new list is built, keeping only
     * DefaultAutoCompleteObj items whose text contains the filter, ignoring case. For example,
     * "PEN" matches "pencil", and items of other types are always dropped.
     */
    fun filterLocalList(searchText: String) {
        val list = if (searchText.isEmpty()) localSelectionList else {
            localSelectionList?.filterTo(ArrayList()) {
                when (it) {
                    is DefaultAutoCompleteObj -> it.text.contains(searchText, ignoreCase = true)
                    else -> false
                }
            }
        }
        adapter = autoCompleteListener?.createAdapter(data = list, cursor = null, entity = entity, isMultiSelectNeeded = isMultiSelectNeeded, selected = selected, selectedList = selectedList)
        binding.autocompleteRecyclerView.adapter = adapter
        binding.autocompleteRecyclerView.post(AdapterNotifier(this))
        updateAdapterListener(list = list)
    }

    /**
     * With a data cursor, moves to the position and reads the "id" column, so a null id becomes
     * the string "null". Without a cursor, the position itself is returned, so 4 gives "4".
     */
    fun getIdAt(position: Int): String {
        if (dataCursor != null) {
            dataCursor?.moveToPosition(position)
            val id = dataCursor?.getColumnIndex("id")?.let { dataCursor?.getString(it) }
            return id.toString()
        }
        return position.toString()
    }

    /**
     * Used for saved state. The keys must stay in step with onSaveInstanceState. entityName is
     * saved there only when it is set.
     */
    fun readArguments(args: Bundle) {
        url = args.getString("url").orEmpty()
        entity = args.getString("entity").orEmpty()
        // Selected is saved inside a one-element list; if it is missing, the result is a plain
        // Any(), meaning no selection.
        selected = (args.getSerializable("selected") as? ArrayList<*>)?.get(0) ?: Any()
        autocompleteConstant = args.getInt("autocomplete_constant")
        searchColumn = args.getString("search_column").orEmpty()
        isMultiSelectNeeded = args.getBoolean("is_multi_select_needed")
        selectedList = args.getSerializable("selected_list") as? HashMap<String, ArrayList<Any>> ?: HashMap()
        fromProjectLevelDb = args.getBoolean("from_project_level_db")
        // A missing key reads as false, even though the field starts out true.
        isCacheNeeded = args.getBoolean("is_cache_needed")
        // Reads as 0 when the key is missing.
        colorResId = args.getInt("color")
        primaryColorCode = if (args.containsKey("primaryColorCode")) args.getInt("primaryColorCode") else null
        // An empty name is treated as unset, so the header keeps its layout text.
        entityName = args.getString("entityName", "").ifEmpty { null }
        localSelectionList = args.getSerializable("local_selection_list") as? ArrayList<Any>
    }

}
