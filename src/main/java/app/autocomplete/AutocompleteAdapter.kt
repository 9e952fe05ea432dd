/*
 * Supplies an Android list adapter and filter for an autocomplete field whose suggestions come
 * from a server search rather than from local data. The Filter runs on a worker thread: it picks
 * the search text, builds a URL from urlPrefix, blocks on a Volley RequestFuture, and parses the
 * JSON into an AutocompleteList. It uses one of two deserializers, or a demo response.
 * publishResults then stores the rows and page info in shared fields, removes excluded keys,
 * updates the TextInputLayout error and notifies the view. getView inflates and fills a row layout
 * chosen by entityType, so entityType must match the shape of the returned rows.
 */
package app.autocomplete

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ArrayRes
import androidx.core.content.ContextCompat

import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.exceptions.ZFIAMTokenException
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.common.LookupCustomFieldDeserializer
import com.zoho.finance.model.autocomplete.AutocompleteList
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.autocomplete.LookupAutocompleteDeserializer
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.PicassoUtil
import com.zoho.finance.views.ImageScaler
import com.zoho.util.AccessTokenUtil
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import report.model.ReportPageInfo

import java.math.BigDecimal
import java.util.ConcurrentModificationException
import java.util.concurrent.ExecutionException

import org.json.JSONException
import org.json.JSONObject

/**
 * Custom autocompleteAdapter for use with AutocompleteTextView
 *
 * @constructor The url that is used to retrieve results, the entityType that selects the row layout and how results are parsed, and the view this adapter will be attached to.
 * The view should be a TextInputLayout. This will allow error messages to be displayed close to the AutocompleteTextView.
 */
class AutocompleteAdapter(
    private val context: Context,
    var urlPrefix: String,
    var entityType: Int,
    view: View
) :
    BaseAdapter(), Filterable {

    companion object {
        /**
         * entityType value that matches no specific branch in getView, so rows get the one-line
         * default layout.
         */
        const val DEFAULT_TYPE: Int = 0

        /**
         * Drops every item whose key field exactly equals an entry in excludedIds. Each pass calls
         * next() once before remove(). A keyField other than "id" or "text" matches nothing.
         */
        private fun removeExcludedItems(autoAdapter: AutocompleteAdapter) {
            autoAdapter.excludedIds?.let {
                if (it.size > 0) {
                    // temp refers to the same list object as items, so the iterator removes rows
                    // from the live adapter list. Reassigning items at the end keeps the same
                    // object.
                    var temp: ArrayList<AutocompleteObject> = autoAdapter.items
                    val jiterator: MutableIterator<AutocompleteObject> =
                        temp.iterator()
                    while (jiterator.hasNext()) {
                        // Rows whose key is null can't be assigned here, because sJObj is a
                        // non-null String, so the key fields are expected to be non-null.
                        var sJObj = ""
                        if (autoAdapter.keyField == "id") {
                            sJObj = jiterator.next().id
                        } else if (autoAdapter.keyField == "text") {
                            sJObj = jiterator.next().text
                        } else {
                            jiterator.next()
                            continue
                        }
                        // The labelled break stops after the first match, so a duplicated excluded
                        // id still removes the row only once. Example: excludedIds ["a","a"] and
                        // rows with ids a, b, a leaves only b.
                        loop@ for (sExcluded in it) {
                            if (sExcluded == sJObj) {
                                jiterator.remove()
                                break@loop
                            }
                        }
                    }
                    autoAdapter.items = temp
                }
            }
        }
    }

    /**
     * Reads a colour array resource into plain ints so getView can index it. An entry that isn't a
     * colour reads as 0. The TypedArray is recycled before returning because it holds a shared
     * resource buffer; the copied IntArray stays valid afterwards.
     */
    private fun getColorArray(@ArrayRes colorArrayResId: Int): IntArray {
        val typedArray = context.resources.obtainTypedArray(colorArrayResId)

        val colors = IntArray(typedArray.length())
        for (i in 0 until typedArray.length()) {
            colors[i] = typedArray.getColor(i, 0)
        }

        typedArray.recycle()

        return colors
    }

    /**
     * Rows currently shown. publishResults replaces the list on each non-empty result, and getView
     * and getItem index into it, so positions are only valid against the list from the latest
     * publish.
     */
    var items = arrayListOf<AutocompleteObject>()

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Paging info from the latest non-empty result. In getView, only entity type 15 reads it,
     * through hasMorePage, to decide on the last row's hint.
     */
    var pageContext = ReportPageInfo()

    /** Whether the last row may invite typing more to see further pages. */
    var loadMore = true

    /**
     * The caller fills this list. removeExcludedItems compares each row's key field, chosen by
     * keyField, with these strings by exact equality after every non-empty result.
     */
    val excludedIds: ArrayList<String> = arrayListOf()

    // The key field of items compared against excludedIds.
    var keyField: String? = "id"

    // The search fields used when looking for results.
    var searchFields = arrayOf<String>()

    // The text that will be used for searching instead of the sequence of the textfield.
    var presetText: String? = null

    // Set this to true if you want presetText to be used as the filter.
    var usePresetText: Boolean = false

    /** The mention query typed after "@": searched in place of the field's text; null searches the text again. */
    var searchQuery: String?
        get() = if (usePresetText) presetText else null
        set(value) {
            // Setting a non-null query also switches the filter to search presetText. Setting null
            // switches back, so the constraint from the text field is searched again. Example:
            // searchQuery = "ann" makes performFiltering ignore its constraint and search "ann";
            // searchQuery = null restores the typed text.
            presetText = value
            usePresetText = value != null
        }

    // Set this to true if you want the searchtext to be trimmed.
    var trimSearchText = false

    // Set this if you want to show an error in the TextInputLayout when the result is empty.
    var showErrorWhenEmpty: Boolean = true

    // The text that will be displayed in the TextInputLayout as an error when the result is empty.
    var noResultMessage: String? = context.getString(R.string.no_result_found)

    /**
     * Receives the query text and the rows left after exclusion, on the thread that publishResults
     * runs on.
     */
    interface OnResultsListener {
        fun onResults(query: String, items: ArrayList<AutocompleteObject>)
    }

    // An optional listener to fetch results. Called whenever filtering finishes with results.
    var listener: OnResultsListener? = null

    /**
     * The constructor's view is cast here, so passing anything other than a TextInputLayout throws
     * a ClassCastException while the adapter is being constructed.
     */
    private val inputLayout = view as TextInputLayout
    /**
     * Passed to LookupCustomFieldDeserializer when entityType is 16. It starts as null and is
     * never assigned in this class.
     */
    private var customFieldValues: HashMap<String, String>? = null

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter calls this on a worker thread, which is why the network call below may block
             * and why UI changes to inputLayout are posted.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val inputLayout = inputLayout
                val context = context

                // Choosing the search text: with usePresetText set, presetText is searched and the
                // field's constraint is ignored. A null result skips the request entirely and
                // falls through to the run block below.
                var charToSearch = if (usePresetText) {
                    presetText ?: null
                } else {
                    constraint
                }

                charToSearch?.let {
                    // Trimming happens only when trimSearchText is set. Example: "  bob " becomes
                    // "bob". Trimming never makes the text null, so a blank string is still sent
                    // as a search.
                    if (trimSearchText) {
                        charToSearch = charToSearch.toString().trim()
                    }
                    // A non-empty searchFields selects the lookup path: an AuthenticatedRequest
                    // whose JSON is parsed by LookupAutocompleteDeserializer with those fields.
                    // This path has no demo-mode branch.
                    val autocompleteList = if (searchFields.isNotEmpty()) {
                        val autocompleteListResult = RequestFuture.newFuture<JSONObject>()
                        val autocompleteListRequest: AuthenticatedRequest
                        var volleyRequest: RequestQueue? = null
                        // Starts empty, so any failure below still yields an AutocompleteList with
                        // zero results. publishResults then takes its empty branch.
                        var result = AutocompleteList()
                        var orgId = ""
                        try {
                            // The value returned here is appended to urlPrefix. If building it
                            // throws, the exception is ignored and the request goes to urlPrefix
                            // alone.
                            orgId = CompanyUtil.buildSearchParam(
                                "&search_text=",
                                charToSearch.toString()
                            )
                        } catch (e: Exception) {

                        }
                        try {
                            val headers = AccessTokenUtil.getVolleyHeader(context)
                            // The same RequestFuture is passed as both the success and the error
                            // listener, so get() below either returns the JSON or throws with the
                            // Volley error as its cause.
                            autocompleteListRequest = AuthenticatedRequest(
                                urlPrefix + orgId,
                                autocompleteListResult,
                                autocompleteListResult,
                                headers
                            )

                            volleyRequest = BaseAppDelegate.getInstance()?.requestQueue
                            volleyRequest!!.add(autocompleteListRequest)
                            try {
                                // Blocks this worker thread until Volley delivers a response or an
                                // error. No timeout is given to get().
                                val response = autocompleteListResult.get()
                                result = GsonBuilder().registerTypeAdapter(
                                    AutocompleteList::class.java,
                                    LookupAutocompleteDeserializer(searchFields)
                                ).create()
                                    .fromJson(response.toString(), AutocompleteList::class.java)
                            } catch (e: Exception) {
                                // For a Volley failure, the error body is parsed as JSON, and its
                                // "message" is shown only when the body has a "code" key. A body
                                // that isn't JSON shows the parser's message. A response without a
                                // body shows nothing.
                                if (e is InterruptedException || e is ExecutionException) {
                                    if (e.cause is VolleyError) {
                                        val response: NetworkResponse? =
                                            (e.cause as VolleyError).networkResponse
                                        if (response != null && response.data != null) {
                                            val jsonStr = String(response.data)
                                            var jsonResponse: JSONObject
                                            try {
                                                jsonResponse = JSONObject(jsonStr)
                                                if (jsonResponse.has("code")) {
                                                    Toast.makeText(
                                                        context,
                                                        jsonResponse.getString("message"),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            } catch (je: JSONException) {
                                                Toast.makeText(
                                                    context,
                                                    je.localizedMessage,
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    } else {
                                        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                } else {
                                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        } catch (e: ZFIAMTokenException) {
                            Toast.makeText(context, e.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                        result
                    } else {
                        // Default path, used when searchFields is empty: it serves a canned demo
                        // response or makes an AutocompleteRequest, and the parser depends on
                        // entityType.
                        val autocompleteListResult = RequestFuture.newFuture<JSONObject>()
                        val autocompleteListRequest: AutocompleteRequest
                        var volleyRequest: RequestQueue? = null
                        var result = AutocompleteList()
                        var orgId = ""
                        try {
                            orgId = CompanyUtil.buildSearchParam(
                                "&search_text=",
                                charToSearch.toString()
                            )
                        } catch (e: Exception) {

                        }
                        try {
                            // In demo mode, no network call is made. The JSON comes from
                            // DemoDataUtil, keyed by the same URL that would have been requested,
                            // and is parsed with the shared Gson.
                            if (DemoDataUtil.isDemoMode(context)) {

                                var jsonResult: String? = DemoDataUtil.getDemoResponse(
                                    context,
                                    urlPrefix + orgId
                                )
                                result = BaseAppDelegate.gson.fromJson(
                                    jsonResult,
                                    AutocompleteList::class.java
                                )
                            } else {
                                val headers = AccessTokenUtil.getVolleyHeader(context)
                                autocompleteListRequest = AutocompleteRequest(
                                    urlPrefix + orgId,
                                    autocompleteListResult,
                                    autocompleteListResult,
                                    headers
                                )

                                volleyRequest = BaseAppDelegate.getInstance()?.requestQueue
                                volleyRequest!!.add(autocompleteListRequest)
                                try {
                                    val response = autocompleteListResult.get()
                                    // Entity type 16 holds lookup custom field results
                                    val gson = when (entityType) {
                                        16 -> GsonBuilder()
                                            .registerTypeAdapter(
                                                AutocompleteList::class.java,
                                                LookupCustomFieldDeserializer(customFieldValues)
                                            )
                                            .create()

                                        else -> BaseAppDelegate.gson
                                    }

                                    result = gson.fromJson(
                                        response.toString(),
                                        AutocompleteList::class.java
                                    )
                                } catch (e: Exception) {
                                    // Same error handling as the lookup path: an error body with a
                                    // "code" key shows its "message", a body that isn't JSON shows
                                    // the parser's message, and other exceptions show their
                                    // localized message.
                                    if (e is InterruptedException || e is ExecutionException) {
                                        if (e.cause is VolleyError) {
                                            val response: NetworkResponse? =
                                                (e.cause as VolleyError).networkResponse
                                            if (response != null && response.data != null) {

                                                val jsonStr = String(response.data)
                                                var jsonResponse: JSONObject
                                                try {
                                                    jsonResponse = JSONObject(jsonStr)
                                                    if (jsonResponse.has("code")) {
                                                        Toast.makeText(
                                                            context,
                                                            jsonResponse.getString("message"),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                } catch (je: JSONException) {
                                                    Toast.makeText(
                                                        context,
                                                        je.localizedMessage,
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        } else {
                                            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    } else {
                                        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                            }
                        } catch (e: ZFIAMTokenException) {
                            Toast.makeText(context, e.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                        result
                    }

                    // count is set from results.size, so a successful request that returns zero
                    // rows still sends publishResults down its empty branch.
                    filterResults.values = autocompleteList
                    filterResults.count = autocompleteList.results.size

                    return filterResults

                } ?: run {
                    // With no text to search, the error is cleared on the UI thread through post,
                    // because this method runs on a worker thread.
                    inputLayout.post {
                        inputLayout.error = null
                        inputLayout.isErrorEnabled = false
                    }
                }
                // Reached only when there was no text to search. values stays null and count stays
                // 0.
                return filterResults
            }

            /**
             * Runs on the UI thread after performFiltering. A non-empty result replaces items and
             * pageContext, applies exclusions, updates the error state, then notifies the view and
             * the listener, in that order.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val inputLayout = inputLayout

                if (results != null && results.count > 0) {
                    val autocompleteList = results.values as AutocompleteList
                    items = autocompleteList.results
                    pageContext = autocompleteList.pageContext

                    try {
                        // Exclusion runs after items is replaced, so it applies to the new rows. A
                        // ConcurrentModificationException is reported as a non-fatal only when
                        // diagnostics are permitted, and is otherwise dropped, which leaves items
                        // partly filtered.
                        removeExcludedItems(this@AutocompleteAdapter)
                    } catch (cme: ConcurrentModificationException) {
                        if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) AppticsNonFatals.a(cme, null)
                    }

                    // The error is cleared first so that a message from an earlier empty search
                    // doesn't linger. It is set again only if exclusion removed every row.
                    inputLayout.error = null
                    inputLayout.isErrorEnabled = false

                    // Example: the server returns two rows and both keys are in excludedIds, so
                    // items ends up empty and noResultMessage is shown, even though count was 2.
                    if (items.size == 0 && showErrorWhenEmpty) {
                        inputLayout.isErrorEnabled = true
                        inputLayout.error = noResultMessage
                    }

                    notifyDataSetChanged()

                    // Pass the results back to the listener, if one is set
                    listener?.let { listener ->
                        constraint?.let {
                            listener.onResults(it.toString(), items)
                        }
                    }
                    return
                } else if (inputLayout != null && constraint != null) {
                    if (showErrorWhenEmpty) {
                        inputLayout.isErrorEnabled = true
                        inputLayout.error = noResultMessage
                    }
                }

                // Marks the current data invalid instead of changed. This runs for every empty
                // result, but not after a non-empty one, because that branch returns early.
                notifyDataSetInvalidated()
            }
        }
    }

    /**
     * Holds the row being built in the current getView call. It is overwritten on each call and
     * isn't used between calls.
     */
    private var currentView : View? = null

    override fun getItem(i: Int): Any {
        return items[i]
    }

    /**
     * Row ids are simply positions, so the same id refers to a different row after each new
     * result.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Reuses the recycled view when one is given and inflates a layout for entityType otherwise.
     * It then fills fields by entityType. Types 5, 10, 11, 12 and 16 write into the default
     * layout's text view; other types not matched below get that layout with no text set.
     */
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        currentView = view
        if (currentView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            when (entityType) {
                1 -> currentView =
                    inflater.inflate(R.layout.autocomp_user_list, viewGroup, false)

                9 -> currentView =
                    inflater.inflate(R.layout.autocomp_batch_list, viewGroup, false)

                6, 7, 8 ->
                    currentView = inflater.inflate(R.layout.autocomplete_item_list, viewGroup, false)

                2 -> currentView =
                    inflater.inflate(R.layout.customer_drop_down_item_layout, viewGroup, false)

                13 -> currentView =
                    inflater.inflate(R.layout.zf_transaction_autocomplete_list_item, viewGroup, false)

                14 -> currentView =
                    inflater.inflate(R.layout.zf_crm_pipeline_autocomplete_list_item, viewGroup, false)

                15 -> currentView =
                    inflater.inflate(R.layout.zf_persons_autocomplete_list_item, viewGroup, false)

                else -> currentView =
                    inflater.inflate(R.layout.dropdown_item_1line, viewGroup, false)
            }
        }
        // Indexes the list from the latest publish. The position must be below items.size.
        val item = items[i]
        when (entityType) {
            1 -> {
                // users

                val nameTextView = currentView!!.findViewById<View>(R.id.user_name) as TextView
                val empNumberTextView = currentView!!.findViewById<View>(R.id.emp_no) as TextView
                val emailTextView = currentView!!.findViewById<View>(R.id.user_email) as TextView
                val userPhoto = currentView!!.findViewById<View>(R.id.user_photo) as ImageView
                val placeHolder = currentView!!.findViewById<View>(R.id.place_holder) as ImageView

                nameTextView.text = item.text
                empNumberTextView.text = item.employee_number
                emailTextView.text = item.email
                userPhoto.visibility = View.GONE
                placeHolder.visibility = View.VISIBLE
                val imgUrl: String = CompanyUtil.getUserPhotoUrl(context, item.zuid)
                PicassoUtil.loadImage(
                    userPhoto,
                    0,
                    imgUrl,
                    null,
                    null,
                    ImageScaler(userPhoto.width, userPhoto.height, true),
                    0,
                    null,
                    false,
                    false,
                    false,
                    null,
                    ImageLoadCallback(
                        userPhoto,
                        placeHolder
                    )
                )
            }

            // The batch layout shows trip_name as the batch name, text in the availability view
            // and destination in the expiry date view.
            9 -> {
                // batches
                val batchNameTextView =
                    currentView!!.findViewById<View>(R.id.batch_number) as TextView
                val batchTvailabilityTextView =
                    currentView!!.findViewById<View>(R.id.avalability) as TextView
                val batchExpDateTextView =
                    currentView!!.findViewById<View>(R.id.exp_date) as TextView

                batchNameTextView.text = item.trip_name
                batchTvailabilityTextView.text = item.text
                batchExpDateTextView.text = item.destination

                // Views are recycled, so the divider is both hidden on the last row and shown
                // again on every other row. Without the else branch, a recycled last row would
                // keep its divider hidden.
                if (i == items.size - 1)
                    currentView!!.findViewById<View>(R.id.divider).visibility = View.GONE
                else
                    currentView!!.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }

            // Example: text "VAT" with percentage "5" shows "VAT [5%]". With an empty percentage,
            // only "VAT" is shown.
            12 -> {
                // 12 = tax percentage

                val text = StringBuilder(item.text)

                if (!TextUtils.isEmpty(item.percentage)) {
                    text.append(" [")
                    text.append(item.percentage)
                    text.append("%]")
                }

                (currentView!!.findViewById<View>(R.id.text) as TextView).text = text

            }
            // Example: text "Spring", coupon_code "SP10" and discount_amount_formatted "10%" show
            // "Spring/SP10 [10%]". Null parts are written as the string "null" by the
            // concatenation.
            10 ->{
                // 10 = coupon
                val text =
                    item.text + "/" + item.coupon_code + " [" + item.discount_amount_formatted + "]"
                (currentView!!.findViewById<View>(R.id.text) as TextView).text = text
            }

            5 -> {
                val name = item.display_name_formatted
                (currentView!!.findViewById<View>(R.id.text) as TextView).text = name
            }

            11 -> {
                val entityNumber = item.entity_number
                (currentView!!.findViewById<View>(R.id.text) as TextView).text = entityNumber
            }

            // Item rows share one layout. Each optional section (SKU, rate, stock) is explicitly
            // shown or hidden, because a recycled view keeps the visibility from its last use.
            // otherDetailsLayout is only ever set visible here, never hidden again.
            6, 7, 8 -> {
                // items; 7 shows the sales rate, 8 the purchase rate
                val itemName = currentView!!.findViewById<View>(R.id.item_name) as TextView
                itemName.text = item.text

                val otherDetailsLayout = currentView!!.findViewById<View>(R.id.other_details_layout) as LinearLayout
                val divider = currentView!!.findViewById<View>(R.id.divider) as View
                val sharedPreferences: SharedPreferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                // SKU is shown only when the "is_sku_enabled" preference in "ServicePrefs" is true
                // and the row has a SKU.
                if (sharedPreferences.getBoolean("is_sku_enabled", false)
                    && !TextUtils.isEmpty(item.sku)) {
                    otherDetailsLayout.visibility = View.VISIBLE

                    val skuLayout = currentView!!.findViewById<View>(R.id.sku_layout)
                    skuLayout.visibility = View.VISIBLE

                    val skuLabel = currentView!!.findViewById<View>(R.id.sku_label) as TextView
                    skuLabel.text = context.getString(R.string.zf_sku) + ": "

                    val sku = currentView!!.findViewById<View>(R.id.sku) as TextView
                    sku.text = item.sku
                }
                else {
                    val skuLayout = currentView!!.findViewById<View>(R.id.sku_layout)
                    skuLayout.visibility = View.GONE
                }
                // Type 7 shows rate_formatted with the rate label, type 8 shows
                // purchase_rate_formatted with the purchase rate label, and type 6 hides the rate
                // section.
                if (entityType == 7) {
                    otherDetailsLayout.visibility = View.VISIBLE

                    val rateLayout = currentView!!.findViewById<View>(R.id.rate_layout)
                    rateLayout.visibility = View.VISIBLE

                    val rateLabel = currentView!!.findViewById<View>(R.id.rate_label) as TextView
                    rateLabel.text = context.getString(R.string.zf_rate) + ": "
                    val rate = currentView!!.findViewById<View>(R.id.rate) as TextView
                    rate.text = item.rate_formatted
                }
                else if (entityType == 8) {
                    otherDetailsLayout.visibility = View.VISIBLE

                    val rateLayout = currentView!!.findViewById<View>(R.id.rate_layout)
                    rateLayout.visibility = View.VISIBLE

                    val rateLabel = currentView!!.findViewById<View>(R.id.rate_label) as TextView
                    rateLabel.text = context.getString(R.string.zf_purchase_rate) + ": "
                    val rate = currentView!!.findViewById<View>(R.id.rate) as TextView
                    rate.text = item.purchase_rate_formatted
                }
                else {
                    val rateLayout = currentView!!.findViewById<View>(R.id.rate_layout)
                    rateLayout.visibility = View.GONE
                }
                // Stock is shown only for the two package names checked. For the first, it is
                // shown when physical stock tracking is off. For the second, it is shown when the
                // inventory preference is on. Any other package never shows stock.
                var isStockOnHandValid = false
                val stockSharedPreferences: SharedPreferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                if (context.packageName == "com.zoho.inventory") {
                    isStockOnHandValid = !stockSharedPreferences.getBoolean("is_physical_stock_tracking", false)
                } else if(context.packageName == "com.zoho.books") {
                    isStockOnHandValid = stockSharedPreferences.getBoolean("is_inventory_enabled", false)
                }
                if (isStockOnHandValid && !TextUtils.isEmpty(item.available_stock_formatted)) {
                    otherDetailsLayout.visibility = View.VISIBLE

                    val stockOnHandLayout = currentView!!.findViewById<View>(R.id.stock_on_hand_layout)
                    stockOnHandLayout.visibility = View.VISIBLE

                    val stockOnHand = currentView!!.findViewById<View>(R.id.stock_on_hand) as TextView
                    val stockOnHandLabel = currentView!!.findViewById<View>(R.id.stock_on_hand_label) as TextView
                    stockOnHandLabel.text = context.getString(R.string.zf_stock_on_hand) + ": "
                    // Example: available_stock_formatted "12" with unit "pcs" shows "12 pcs". With
                    // an empty unit, it shows "12".
                    var stockOnHandValue = item.available_stock_formatted
                    if (!TextUtils.isEmpty(item.unit)) stockOnHandValue += " " + item.unit
                    stockOnHand.text = stockOnHandValue
                    // The normal colour is reset first so that a recycled view doesn't keep the
                    // warning colour.
                    stockOnHand.setTextColor(ContextCompat.getColor(context, R.color.zfPrimaryTextColor))
                    // When available_stock parses as a number and is zero or negative, the value
                    // is coloured as a warning. Example: "0" or "-3" turns it red, "4" leaves it
                    // unchanged. The numeric check runs first so that BigDecimal is never given
                    // invalid text.
                    if (CompanyUtil.isValidNumber(item.available_stock)
                        && BigDecimal(item.available_stock) <= BigDecimal.ZERO) {
                        stockOnHand.setTextColor(ContextCompat.getColor(context, R.color.mandatory_field_color))
                    }
                }
                else {
                    val stockOnHandLayout = currentView!!.findViewById<View>(R.id.stock_on_hand_layout)
                    stockOnHandLayout.visibility = View.GONE
                }
                if (i == items.size - 1) {
                    divider.visibility = View.GONE
                }
                else {
                    divider.visibility = View.VISIBLE
                }
            }

            2 -> {
                // customers
                val name = item.text

                (currentView!!.findViewById<View>(R.id.text) as TextView).text = name
                val contactNumber = currentView!!.findViewById<View>(R.id.contact_number) as TextView

                // The contact number view is hidden for an empty number, so a recycled row doesn't
                // show the number from an earlier customer.
                if(!TextUtils.isEmpty(item.contactNumber)) {
                    contactNumber.visibility= View.VISIBLE
                    contactNumber.text=item.contactNumber
                } else {
                    contactNumber.visibility= View.GONE
                }


            }
            13 -> {
                // transactions
                (currentView!!.findViewById<View>(R.id.transaction_number) as TextView).text = item.entity_number

                // An empty date hides the date view. Otherwise the view is made visible again
                // before its text is set, because a recycled row may have hidden it.
                if (TextUtils.isEmpty(item.date_formatted)) {
                    (currentView!!.findViewById<View>(R.id.transaction_date) as TextView).visibility = View.GONE
                }
                else {
                    (currentView!!.findViewById<View>(R.id.transaction_date) as TextView).visibility = View.VISIBLE
                    (currentView!!.findViewById<View>(R.id.transaction_date) as TextView).text = item.date_formatted
                }

                if (i == items.size - 1)
                    currentView!!.findViewById<View>(R.id.divider).visibility = View.GONE
                else
                    currentView!!.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }

            14 -> {
                // CRM pipelines
                (currentView!!.findViewById<View>(R.id.pipeline_name) as TextView).text = item.text
                (currentView!!.findViewById<View>(R.id.stage_label) as TextView).text = context.getString(R.string.zf_pipeline_stage) + ": "
                (currentView!!.findViewById<View>(R.id.stage) as TextView).text = item.stage
                // The closing date row is shown only when closingDate is non-empty. The labels are
                // set on every bind.
                if (TextUtils.isEmpty(item.closingDate)) {
                    (currentView!!.findViewById<View>(R.id.date_layout) as LinearLayout).visibility = View.GONE
                }
                else {
                    (currentView!!.findViewById<View>(R.id.date_layout) as LinearLayout).visibility = View.VISIBLE
                    (currentView!!.findViewById<View>(R.id.closing_date_label) as TextView).text = context.getString(R.string.zf_pipeline_closing_date) + ": "
                    (currentView!!.findViewById<View>(R.id.closing_date) as TextView).text = item.closingDate
                }
                if (i == items.size - 1)
                    currentView!!.findViewById<View>(R.id.divider).visibility = View.GONE
                else
                    currentView!!.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }

            15 -> {
                // CRM contacts

                if (currentView!!.findViewById<View>(R.id.header_title) != null) {
                    currentView!!.findViewById<View>(R.id.header_title)
                        .setVisibility(if (i == 0) View.VISIBLE else View.GONE)
                    if (i == 0) {
                        currentView!!.findViewById<View>(R.id.header_title)
                            .setOnTouchListener(HeaderTouchListener())
                    } else {
                        currentView!!.findViewById<View>(R.id.header_title)
                            .setOnTouchListener(null)
                    }
                }

                if (TextUtils.isEmpty(item.mobile)) {
                    currentView!!.findViewById<View>(R.id.mobile).visibility =
                        View.GONE
                } else {
                    currentView!!.findViewById<View>(R.id.mobile).visibility =
                        View.VISIBLE
                    (currentView!!.findViewById<View>(R.id.mobile) as TextView).text =
                        item.mobile
                }


                if (TextUtils.isEmpty(item.email)) {
                    currentView!!.findViewById<View>(R.id.email).visibility =
                        View.GONE
                } else {
                    currentView!!.findViewById<View>(R.id.email).visibility =
                        View.VISIBLE
                    (currentView!!.findViewById<View>(R.id.email) as TextView).text =
                        item.email
                }

                // The "type more" hint appears only on the last row, and only when loadMore is on
                // and the latest page info says more pages exist.
                if (loadMore && i == items!!.size - 1 && pageContext.hasMorePage) {
                    currentView!!.findViewById<View>(R.id.type_more_to_show_result)
                        .setVisibility(View.VISIBLE)
                } else {
                    currentView!!.findViewById<View>(R.id.type_more_to_show_result)
                        .setVisibility(View.GONE)
                }

                (currentView!!.findViewById<View>(R.id.name) as TextView).text = item.text
                (currentView!!.findViewById<View>(R.id.avatar) as TextView).text =
                    if (TextUtils.isEmpty(item.text)) "" else Character.toUpperCase(item.text.get(0))
                        .toString()
                val avatarBack =
                    currentView!!.findViewById<View>(R.id.avatar)
                        .getBackground().mutate() as GradientDrawable
                // The colour index comes from the hash of text, so the same name always gets the
                // same colours. Example: hashCode -7 with 5 colours gives abs 7, 7 % 5 = 2, so the
                // text colour at index 2 is paired with the background at index 2. Both arrays are
                // read on every bind.
                val colorIndex = Math.abs(item.text.hashCode()) % getColorArray(R.array.zf_avatar_background_colors).size
                avatarBack.setColor(getColorArray(R.array.zf_avatar_background_colors)[colorIndex])
                ((currentView!!.findViewById<View>(R.id.avatar) as TextView))
                    .setTextColor(getColorArray(R.array.zf_avatar_text_colors)[colorIndex])
            }
            // Lookup custom field rows show only text in the default layout.
            16 -> {
                val name = item.text
                (currentView!!.findViewById<View>(R.id.text) as TextView).text = name

            }
            else -> {
            }
        }


        // The view returned is the one just bound. When a recycled view was given, it is that same
        // object.
        return currentView!!
    }

}
