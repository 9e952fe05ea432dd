/*
 * Filters are picked once from the entity. The caller sets the search fragment with setListener
 * and adds each filter with addFilter into the standard or the custom container. The rows list
 * keeps each filter with its row view in the order they were added, and every later step reads the
 * inputs back by walking the row's views. A date input shows the organization's format as its text
 * and keeps the request form in its tag. appendCriteria is called once per container to turn the
 * filled rows into query parameters and criteria text.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import entity.EntityUtils
import kotlin.jvm.internal.Ref
import search.SearchFragment
import search.SearchPresenter
import java.net.URLEncoder

/**
 * The advance-search form of a list's search screen. It lays out the list's search fields
 * (ListFilters) in the sheet's body, one row each: text, a from/to pair for date and number
 * ranges, a lookup for contacts and the like, and a scan button on code fields. From the values
 * entered it builds the search request's parameters and the criteria text shown above the results.
 */
class ActivityDialogHandler(
    val entity: String,
    val activity: BaseActivity,
    body: LinearLayout,
    val subModule: String?,
) : DatePickerHelper.DatePickerCallback {

    val context: Context get() = activity

    /**
     * Set by setListener. listDataPresenter dereferences it with !!, so it must be set before
     * listDataPresenter is read.
     */
    var searchFragment: SearchFragment? = null

    /** The search the form belongs to: its module, and its request controller for lookups. */
    val listDataPresenter: SearchPresenter get() = searchFragment!!.mSearchPresenter

    /**
     * Chosen once, at construction. An entity that filtersFor does not list gets an empty list.
     */
    val filters: ArrayList<ListFilter> = filtersFor(activity, entity)

    /**
     * Standard rows and custom-field rows sit in separate containers, so appendCriteria can read
     * one group without the other by comparing a row's parent.
     */
    private val standardContainer = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val customContainer = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    /** The rows added, in order: each filter with its row view. */
    private val rows = ArrayList<Pair<ListFilter, LinearLayout>>()

    /**
     * The standard container is placed above the custom one in the body.
     */
    init {
        body.addView(standardContainer)
        body.addView(customContainer)
    }

    fun setListener(fragment: SearchFragment) {
        searchFragment = fragment
    }

    fun getContainer(isCustomField: Boolean): LinearLayout = if (isCustomField) customContainer else standardContainer

    /**
     * Each row keeps the label at child 0 and the input at child 1. That fixed position is what
     * clearRow and appendCriteria rely on when they look up an AutocompleteField through
     * getChildAt(1). The row's tag is the filter, and its generated id lets getFieldIdFor find the
     * row later.
     */
    fun addFilter(filter: ListFilter, index: Int, isCustomField: Boolean) {
        val row = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            id = View.generateViewId()
            tag = filter
            setPadding(0, 8, 0, 8)
        }
        row.addView(TextView(activity).apply { text = filter.label })
        // The filter's type picks the input. An autocomplete filter with no autocompleteUrl falls
        // back to a plain text box.
        when (filter.type) {
            "date_range" -> row.addView(rangeInputs(isDate = true))
            "number_range" -> row.addView(rangeInputs(isDate = false))
            "zf_autocomplete", "autocomplete" -> if (filter.autocompleteUrl != null) {
                val lookup = LayoutInflater.from(activity).inflate(R.layout.advance_search_autocomplete, row, false)
                row.addView(lookup)
                // The lookup gets the URL, the suffix (empty when there is none) and the label as
                // its hint. Storing the field in lookup.tag is how the row's other code finds it
                // again.
                val field = AutocompleteField(activity, lookup, hashMapOf(
                    "autocomplete_url" to filter.autocompleteUrl,
                    "autocomplete_param" to (filter.urlSuffix ?: ""),
                    "autocomplete_hint" to filter.label,
                ), showAddAction = false)
                field.listener = AutocompleteCallback(filter, this)
                lookup.tag = field
            } else {
                row.addView(textInput())
            }
            else -> {
                val input = textInput()
                // The scan button appears only on the listed code fields, and only when scanning
                // is enabled for this entity. The text box takes all the remaining width (weight
                // 1).
                if (filter.viewId in BARCODE_FIELDS && EntityUtils.isBarcodeScanEnabled(activity, entity)) {
                    row.addView(LinearLayout(activity).apply {
                        addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                        addView(ImageView(activity).apply {
                            setImageResource(R.drawable.ic_zb_list_barcode_scan)
                            setOnClickListener(AdvanceSearchClickListener(hashMapOf("entity" to entity), this@ActivityDialogHandler, filter))
                        })
                    })
                } else {
                    row.addView(input)
                }
            }
        }
        // rows keeps the order of the addFilter calls, whatever positions the rows are given in
        // their container.
        rows.add(filter to row)
        // The index is clamped to the current child count. With 3 rows, index 7 becomes 3 and the
        // row is appended; a negative index becomes 0.
        getContainer(isCustomField).addView(row, index.coerceIn(0, getContainer(isCustomField).childCount))
    }

    /**
     * Every plain text box shares the id edit_text_value, so findViewById on a row returns that
     * row's box. Number-range boxes do not get this id.
     */
    private fun textInput() = EditText(activity).apply {
        id = R.id.edit_text_value
        inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * Adds two equal-width inputs, from and to. Date inputs are TextViews, and a tap goes to
     * FieldClickListener with kind 0. Their click listener is also what makes forEachInput treat
     * them as inputs.
     */
    private fun rangeInputs(isDate: Boolean) = LinearLayout(activity).apply {
        repeat(2) { i ->
            val input: TextView = if (isDate) {
                TextView(activity).apply {
                    hint = activity.getString(if (i == 0) R.string.list_range_from else R.string.list_range_to)
                    setPadding(8, 16, 8, 16)
                    setOnClickListener(FieldClickListener(this@ActivityDialogHandler, 0))
                }
            } else {
                EditText(activity).apply {
                    hint = activity.getString(if (i == 0) R.string.list_range_from else R.string.list_range_to)
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
            }
            addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** The row of the field named viewId (a scanned code is written into its text box). */
    fun getFieldIdFor(viewId: String): Int? = rows.firstOrNull { it.first.viewId == viewId }?.second?.id

    /**
     * indexOfFirst gives -1 when no filter matches; that is returned as null. The index counts in
     * rows order, which is the order updateSelection uses.
     */
    fun getIndexOf(viewId: String): Int? = rows.indexOfFirst { it.first.viewId == viewId }.takeIf { it >= 0 }

    /** Enables or disables the row at index; clear also empties what it holds. */
    fun updateSelection(index: Int, isEnabled: Boolean, clear: Boolean) {
        // An index outside rows leaves everything unchanged.
        val (filter, row) = rows.getOrNull(index) ?: return
        forEachInput(row) { it.isEnabled = isEnabled }
        if (clear) clearRow(filter, row)
    }

    /** Empties every field of the form. */
    fun clearSelection() {
        rows.forEach { (filter, row) -> clearRow(filter, row) }
    }

    /**
     * Resets the filter's value, every input's text and its tag (where a picked date is kept), and
     * any autocomplete selection.
     */
    private fun clearRow(filter: ListFilter, row: LinearLayout) {
        filter.filterValue = null
        forEachInput(row) { it.text = ""; it.tag = null }
        (row.getChildAt(1)?.tag as? AutocompleteField)?.clearSelection()
    }

    /** Focuses the first text field once the sheet is open. */
    fun onAdvanceSearchShown() {
        // Number-range boxes lack the shared id, so focus goes to the first plain text box in rows
        // order, if any.
        rows.firstNotNullOfOrNull { (_, row) -> row.findViewById<EditText>(R.id.edit_text_value) }?.requestFocus()
    }

    /**
     * Appends the filled fields of one container (custom fields or the others): "&key=value" to
     * query, "label: value" to criteria, each followed by the 7-character SEPARATOR. A number
     * range whose start is above its end marks the form invalid.
     */
    fun appendCriteria(query: StringBuilder, criteria: SpannableStringBuilder, isInvalid: Ref.BooleanRef, isCustomField: Boolean) {
        val container = getContainer(isCustomField)
        for ((filter, row) in rows) {
            // Rows that belong to the other container are skipped.
            if (row.parent != container) continue
            when (filter.type) {
                "date_range", "number_range" -> {
                    // forEachInput visits the inputs in view order, so index 0 is "from" and index
                    // 1 is "to".
                    val inputs = ArrayList<TextView>().also { list -> forEachInput(row) { list.add(it) } }
                    val start = inputs.getOrNull(0)
                    val end = inputs.getOrNull(1)
                    // For a date range the request form (yyyy-MM-dd) comes from the tag set in
                    // onDatePicked; for a number range it comes from the text.
                    val startValue = if (filter.type == "date_range") start?.tag?.toString() else start?.text?.toString()
                    val endValue = if (filter.type == "date_range") end?.tag?.toString() else end?.text?.toString()
                    // Numbers are compared numerically, not as strings: "10" and "9" are invalid
                    // because 10.0 > 9.0. Text that does not parse counts as 0.0.
                    if (filter.type == "number_range" && !startValue.isNullOrBlank() && !endValue.isNullOrBlank() &&
                        (startValue.toDoubleOrNull() ?: 0.0) > (endValue.toDoubleOrNull() ?: 0.0)
                    ) {
                        isInvalid.element = true
                        (end as? EditText)?.error = activity.getString(R.string.zb_enter_advance_search_parameter)
                        // An invalid range adds nothing to the query or the criteria, and checking
                        // goes on with the other rows.
                        continue
                    }
                    // Each end of the range is sent only if it is filled, so a range can be open
                    // on either side.
                    if (!startValue.isNullOrBlank()) query.append(param(filter.startKey, startValue))
                    if (!endValue.isNullOrBlank()) query.append(param(filter.endKey, endValue))
                    if (!startValue.isNullOrBlank() || !endValue.isNullOrBlank()) {
                        // The criteria show each input's visible text. Only a start of 10 gives
                        // "label: 10 - ".
                        criteria.append("${filter.label}: ${start?.text ?: ""} - ${end?.text ?: ""}").append(SEPARATOR)
                    }
                }
                else -> {
                    // Only an autocomplete row has an AutocompleteField as the tag of child 1; for
                    // every other row the cast gives null.
                    val field = row.getChildAt(1)?.tag as? AutocompleteField
                    val shown = field?.getText() ?: row.findViewById<EditText>(R.id.edit_text_value)?.text?.toString()
                    // For a lookup, the query gets the filter's filterValue while the criteria
                    // show the visible text. If filterValue is blank, nothing is added, even when
                    // text is shown.
                    val value = if (field != null) filter.filterValue else shown
                    if (!value.isNullOrBlank()) {
                        query.append(param(filter.key, value))
                        criteria.append("${filter.label}: $shown").append(SEPARATOR)
                    }
                }
            }
        }
    }

    /** A picked date is shown in the organization's format and sent as yyyy-MM-dd. */
    override fun onDatePicked(view: View?, date: String) {
        // Views that are not TextViews are ignored.
        val textView = view as? TextView ?: return
        textView.text = date
        // The parts are read as day, zero-based month and year at indexes 0, 1 and 2. Month index
        // 0 becomes "01", and the year is padded to 4 digits. When parsing gives null, the tag is
        // cleared and the date is not sent.
        val parts = CompanyUtil.parseDateParts(PreferenceUtil.getDateFormat(activity), date)
        textView.tag = parts?.let { "%04d-%02d-%02d".format(it[2], (it[1] ?: 0) + 1, it[0]) }
    }

    /**
     * Only the value is URL-encoded with UTF-8, so "a b" becomes "a+b". The key is inserted as it
     * is.
     */
    private fun param(key: String?, value: String) = "&$key=" + URLEncoder.encode(value, "UTF-8")

    private fun forEachInput(view: View, action: (TextView) -> Unit) {
        // Only an EditText, or a TextView with a click listener (the date inputs), counts as an
        // input. This leaves out each row's label.
        if (view is TextView && (view is EditText || view.hasOnClickListeners())) action(view)
        // The walk goes down nested LinearLayouts only.
        if (view is LinearLayout) for (i in 0 until view.childCount) forEachInput(view.getChildAt(i), action)
    }

    companion object {
        /** Separates the criteria of the criteria text; the search drops the last one (7 characters). */
        const val SEPARATOR = "  and  "

        /**
         * Ids of the code fields that get a scan button in addFilter.
         */
        private val BARCODE_FIELDS = setOf("serial_number", "sku", "ean", "upc", "mpn", "isbn")

        /** The search fields of a list; lists without any get none. */
        fun filtersFor(activity: BaseActivity, entity: String): ArrayList<ListFilter> = when (entity) {
            "payments_made" -> ListFilters.getPaymentFilters(activity)
            "payments_received" -> ListFilters.getPaymentMethodFilters(activity)
            "projects" -> ListFilters.getProjectFilters(activity)
            "purchase_receives" -> ListFilters.getPurchaseReceiveFilters(activity)
            "my_purchase_requests", "all_purchase_requests" -> ListFilters.getPurchaseRequestFilters(activity)
            "sales_receipt" -> ListFilters.getSalesReceiptFilters(activity)
            "shipment" -> ListFilters.getShipmentFilters(activity)
            "composite_items" -> ListFilters.getCompositeItemFilters(activity)
            "bills" -> ListFilters.getBillFilters(activity)
            "credit_notes" -> ListFilters.getCreditNoteFilters(activity)
            "delivery_challan" -> ListFilters.getDeliveryChallanFilters(activity)
            "estimates" -> ListFilters.getEstimateFilters(activity)
            "expenses" -> ListFilters.getExpenseFilters(activity)
            "picklist" -> ListFilters.getPicklistFilters(activity)
            "sales_return" -> ListFilters.getSalesReturnFilters(activity)
            "items" -> ListFilters.getItemListFilters(activity)
            else -> arrayListOf()
        }
    }
}
