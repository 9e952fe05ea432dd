/*
 * Handles the reply to an autocomplete search made for an AutocompleteFragment. On error it hides
 * the list and progress bar, shows the cancel button and pops up an alert with the server message.
 * On success it parses the JSON with a custom deserializer and caches the results in a local table
 * chosen by the fragment's entity. It then records the search's paging state, reloads a cursor for
 * the search text, rebuilds the adapter through the fragment's listener and sets the views'
 * visibility. Both paths return at once when the fragment is not attached, so a late reply never
 * touches its views or context.
 */
package autocomplete3

import android.database.Cursor
import android.view.View
import com.google.gson.GsonBuilder
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.autocomplete.AutocompleteList
import com.zoho.finance.model.autocomplete.LookupAutocompleteDeserializer
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DialogHelper

class AutocompleteResponseCallback(
    private val fragment: AutocompleteFragment,
    private val searchText: String
) : ApiResponseListener {

    override fun notifyErrorResponse(requestType: Int?, responseHolder: Any?, requestTag: String) {
        // requireContext below would throw on a detached fragment, so this guard must stay first.
        if (!fragment.isAdded) return
        with(fragment) {
            mBinding.autocompleteRecyclerView.visibility = View.GONE
            mBinding.progressbar.visibility = View.GONE
            mBinding.cancelSearch.visibility = View.VISIBLE
            // responseHolder must be a ResponseHolder; null or any other type makes this cast
            // throw.
            DialogHelper.getAlertDialog(requireContext(), (responseHolder as ResponseHolder).message).show()
        }
    }

    override fun notifySuccessResponse(requestType: Int?, responseHolder: Any?) {
        if (!fragment.isAdded) return

        with(fragment) {

            var hasMore: Boolean? = null
            var perPage: Int? = null
            var page: Int? = null
            val jsonString = (responseHolder as ResponseHolder).jsonString
            val gsonBuilder = GsonBuilder()
            // With this adapter registered, Gson builds AutocompleteList through
            // LookupAutocompleteDeserializer, which gets the fragment's extraArgs.
            gsonBuilder.registerTypeAdapter(
                AutocompleteList::class.java,
                LookupAutocompleteDeserializer(extraArgs)
            )
            val autocompleteList = gsonBuilder.create()
                .fromJson(jsonString, AutocompleteList::class.java)
            // earlierPageCon is the same object as autocompleteList.pageContext; when it is null,
            // hasMore, perPage and page all stay null.
            val earlierPageCon = autocompleteList.pageContext
            var results = autocompleteList.results
            // A missing results array becomes an empty list, so the loops below insert nothing and
            // the list view is hidden.
            if (results == null) results = ArrayList()
            if (autocompleteList.pageContext != null) hasMore = autocompleteList.pageContext.hasMorePage
            if (earlierPageCon != null) {
                perPage = earlierPageCon.perPage
                page = earlierPageCon.page
            }

            val searchText = this@AutocompleteResponseCallback.searchText
            // Project-level searches skip caching, but the cursor, search-record and adapter steps
            // below still run.
            if (fromProjectLevelDb) {
                // Project level results are not stored in the local database
            } else if ("user_autocomplete" == entity) {
                if (dbManager != null) {
                    val arrayList = ArrayList<UserAutoCompleteObj>()
                    for (data in results!!) {
                        val item = UserAutoCompleteObj()
                        item.id = data.id
                        item.text = data.text
                        item.email = data.email
                        item.employee_number = data.employee_number
                        item.zuid = data.zuid
                        item.customer_id = data.customer_id
                        item.photo_url = data.photo_url
                        // True only when issuanceDetails, amex and the completion flag are all
                        // present and the flag is true; any missing link gives false.
                        item.amexIsEnrolled =
                            data.issuanceDetails?.amex?.isEnrollmentCompleted == true
                        arrayList.add(item)
                    }
                    dbManager!!.database.autoCompleteDao().insertUserAutocompleteList(arrayList)
                }
            } else if ("customer_autocomplete" == entity) {
                if (dbManager != null) {
                    val arrayList = ArrayList<CustomerAutoCompleteObj>()
                    for (data in results!!) {
                        var item = CustomerAutoCompleteObj()
                        item.id = data.id
                        item.text = data.text
                        item.customer_id = data.customer_id
                        arrayList.add(item)
                    }
                    dbManager!!.database.autoCompleteDao().insertCustomerAutocompleteList(arrayList)
                }
            } else {
                if (dbManager != null) {
                    val arrayList = ArrayList<DefaultAutoCompleteObj>()
                    for (data in results!!) {
                        var item = DefaultAutoCompleteObj()
                        var id = data.id
                        val displayName = data.display_name_formatted
                        // A non-numeric id is replaced by the formatted display name when that
                        // name is non-empty: id "abc" with name "Trip A" is stored as "Trip A",
                        // while id "123" is kept. A non-numeric id with a null or empty name stays
                        // as it is.
                        if (id.toLongOrNull() == null && displayName != null && displayName.isNotEmpty()) id =
                            data.display_name_formatted ?: ""
                        item.id = id
                        item.text = data.text
                        item.country = data.country
                        item.display_name = data.display_name_formatted
                        item.trip_name = data.trip_name
                        item.destination = data.destination
                        item.startDate = data.startDate
                        item.endDate = data.endDate
                        // Each cached row is stamped with the manager's current entity, so rows
                        // from different entities can share the table.
                        item.entity = dbManager!!.mEntity
                        item.placeholder = null
                        item.purchase_request_number = data.purchase_request_number
                        item.purchase_request_id = data.purchase_request_id
                        item.amount = data.fcy_total_formatted
                        item.account_name = data.account_name
                        item.description = data.description
                        item.project_code = data.project_code
                        item.customer_name = data.customer_name
                        arrayList.add(item)
                    }
                    dbManager!!.database.autoCompleteDao().insertAutocompleteList(arrayList)
                }
            }

            var cursor: Cursor? = null
            if (dbManager != null) {
                // The search cursor is opened only after the inserts above, so it reflects the
                // newly cached rows.
                cursor = dbManager!!.searchCursor(searchText)
            }
            val searchCursor: Int? = if (cursor != null) {
                // use closes the cursor once its row count is read; only the count is kept.
                cursor.use { it.count }
            } else {
                null
            }
            // Parsed as (searchCursor ?: 0) > 0. When the cursor has rows, the existing search
            // record is updated; when it has none or there is no manager, a new search is saved.
            if (searchCursor ?: 0 > 0) {
                if (dbManager != null) {
                    dbManager!!.database.autoCompleteDao()
                        .updateSearchDetails(searchText, dbManager!!.mEntity, if (hasMore == true) 1 else 0, perPage, page)
                }
            } else {
                // With no page context in the reply, the search is saved as having no more pages,
                // with 0 per page and page 0.
                if (hasMore == null) {
                    if (dbManager != null) {
                        dbManager!!.saveSearch(searchText, false, 0, 0)
                    }
                } else {
                    if (dbManager != null) {
                        dbManager!!.saveSearch(searchText, hasMore, perPage, page)
                    }
                }
            }
            // loadCursor is the fragment's own query; its cursor, not the parsed list, feeds the
            // new adapter.
            val searchCursor1 = loadCursor(searchText)
            autoCompleteListener?.let {
                val entity = entity
                val isMultiSelect =  isMultiSelectNeeded
                val selected = selected
                val selectedList = selectedList
                it.createAdapter(null, searchCursor1,
                    entity, isMultiSelect, selected,
                    selectedList
                )
            }.also {
                // adapter becomes null when no autoCompleteListener is set.
                adapter = it
            }
            // The RecyclerView always gets the fresh adapter, or null when there is no listener.
            mBinding.autocompleteRecyclerView.adapter = adapter
            // Post a runnable to the RecyclerView to notify changes once it's ready
            mBinding.autocompleteRecyclerView.post(RecyclerAdapterNotifier(this))
            updateAdapterListener(searchCursor1)
            // Visibility follows the parsed result count, not the cursor: an empty reply hides the
            // list even when the cached cursor has rows.
            mBinding.autocompleteRecyclerView.visibility = if ((results?.size ?: 0) > 0) View.VISIBLE else View.GONE
            mBinding.progressbar.visibility = View.GONE
            mBinding.cancelSearch.visibility = View.VISIBLE
        }
    }
}
