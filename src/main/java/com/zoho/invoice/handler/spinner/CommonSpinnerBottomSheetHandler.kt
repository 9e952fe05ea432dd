/*
 * Shows a searchable list of options in a bottom sheet, with one or several choices marked.
 * onViewCreated reads every setting from the arguments, wires the buttons to listener objects that
 * receive this sheet, loads the options through readOptions and draws them. Each change of the
 * search text runs filter, which rebuilds filteredItems from items and redraws through
 * setupRecyclerView, which creates a new adapter each time. items, filteredItems and the selection
 * fields are public state, shared with the adapter and listeners that get this sheet. binding
 * exists only between onCreateView and onDestroyView.
 */
package com.zoho.invoice.handler.spinner

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CommonSpinnerLayoutBinding
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.util.KeyboardUtils
import dialog.BundleKeys

/**
 * The app's shared picker sheet. Its arguments give the title, the options (strings or
 * CommonSpinnerObj, under one of the list keys below), the current choice ("selectedFilter") and
 * the "entity" the choice is for; the choice goes back as the "common_spinner_bottomsheet" result
 * of the activity's fragment manager, under "value" (a string, or a list when several may be
 * chosen) and "entity". [onCloseCallback], when given, is offered as the sheet's add action.
 */
class CommonSpinnerBottomSheetHandler(val onCloseCallback: (() -> Unit)?) : BaseBottomSheetFragment() {

    /**
     * The system recreates fragments through a no-argument constructor. A sheet made this way has
     * no callback, so its add button stays hidden.
     */
    constructor() : this(null)

    var binding: CommonSpinnerLayoutBinding? = null
    var entity: String? = null
    var items: ArrayList<CommonSpinnerObj>? = null
    var filteredItems: ArrayList<CommonSpinnerObj>? = null
    /**
     * Set only when several choices are allowed and null otherwise; single choice uses
     * selectedFilter instead.
     */
    var selectedFilters: ArrayList<String>? = null
    /**
     * When true, options are matched to the current choice by id, otherwise by primaryText.
     */
    var selectionById = false
    var multiSelectAllowed = false
    private var customEntriesAllowed = false
    private var multiLineAllowed = false
    private var selectedFilter: String? = null
    private var isSearchActive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommonSpinnerLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        entity = args.getString("entity")
        selectionById = args.getBoolean("selection_by_id")
        multiSelectAllowed = args.getBoolean("is_multi_select_allowed")
        customEntriesAllowed = args.getBoolean("is_custom_entries_allowed")
        multiLineAllowed = args.getBoolean("is_multi_line_allowed")
        selectedFilter = args.getString("selectedFilter")
        // Under multi-select the same "selectedFilter" key is read as a string list, and a missing
        // list becomes empty so nothing is marked. Reading a list-valued key as a string, as the
        // line above does, gives null.
        selectedFilters = if (multiSelectAllowed) (args.getStringArrayList("selectedFilter") ?: ArrayList()) else null

        binding?.titleText?.text = args.getString("title")
        binding?.closeButton?.setOnClickListener { dismiss() }
        binding?.clearSearchIcon?.visibility = View.GONE
        binding?.clearSearchIcon?.setOnClickListener(SpinnerOptionClickListener(this, 0))
        binding?.customEntryText?.visibility = View.GONE
        binding?.customEntryText?.setOnClickListener(SpinnerSubmitClickListener(0, this))
        // The add action appears only when a callback was passed in.
        binding?.addButton?.visibility = if (onCloseCallback != null) View.VISIBLE else View.GONE
        binding?.addButton?.setOnClickListener(SpinnerNavigationClickListener(this, 0))
        binding?.doneButton?.visibility = if (multiSelectAllowed) View.VISIBLE else View.GONE
        binding?.doneButton?.setOnClickListener(ActionClickListener(this, 0))
        binding?.searchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                filter(s?.toString().orEmpty())
            }
        })

        items = readOptions(args)
        filteredItems = ArrayList(items ?: ArrayList())
        setLoadingVisible(false)
        // With no options, the empty view is shown in place of the list.
        setEmptyStateVisible(filteredItems.isNullOrEmpty())
        setupRecyclerView()
    }

    /** The options of the arguments: strings stand for themselves (as id and text). */
    private fun readOptions(args: Bundle): ArrayList<CommonSpinnerObj> {
        // The keys are tried in this order and the first one holding a list wins. If both LIST and
        // SPINNER_LIST hold lists, SPINNER_LIST is ignored, and a key holding anything else is
        // skipped.
        val keys = arrayOf(BundleKeys.source, BundleKeys.LIST, BundleKeys.SPINNER_LIST, BundleKeys.STRING_LIST_KEY, BundleKeys.CURRENT_ITEMS)
        @Suppress("DEPRECATION")
        val raw = keys.asSequence().mapNotNull { args.get(it) as? List<*> }.firstOrNull() ?: emptyList<Any>()
        // Entries that are neither CommonSpinnerObj nor String are dropped.
        return raw.mapNotNullTo(ArrayList()) {
            when (it) {
                is CommonSpinnerObj -> it
                is String -> CommonSpinnerObj().apply { id = it; primaryText = it }
                else -> null
            }
        }
    }

    fun filter(query: String) {
        // A query of "  tax " searches for "tax", ignoring case, in primaryText or secondaryText.
        // A blank query keeps every item, since every text contains the empty string.
        val trimmed = query.trim()
        setSearchActive(trimmed.isNotEmpty())
        // Uses the untrimmed query, so the clear icon shows even when only spaces were typed.
        binding?.clearSearchIcon?.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
        filteredItems = (items ?: ArrayList()).filterTo(ArrayList()) {
            it.primaryText.contains(trimmed, true) || it.secondaryText?.contains(trimmed, true) == true
        }
        val exactMatch = filteredItems?.any { it.primaryText.equals(trimmed, true) } == true
        // A custom entry is offered only when allowed, the query is not blank and no option's
        // primaryText equals it ignoring case. Typing "gst" with an option "GST" hides it.
        binding?.customEntryText?.visibility = if (customEntriesAllowed && trimmed.isNotEmpty() && !exactMatch) View.VISIBLE else View.GONE
        binding?.customEntryText?.text = trimmed
        setEmptyStateVisible(filteredItems.isNullOrEmpty())
        setupRecyclerView()
    }

    fun setSearchActive(active: Boolean) {
        // Only recorded here.
        isSearchActive = active
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(mActivity, binding?.searchText)
    }

    fun setLoadingVisible(visible: Boolean) {
        binding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setEmptyStateVisible(visible: Boolean) {
        binding?.emptyView?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /** Shows [filteredItems], marking the current choice(s). */
    fun setupRecyclerView() {
        // Positions are indexes into filteredItems, so the marks are worked out again for each
        // filtered list.
        val list = filteredItems ?: ArrayList()
        val adapter = CommonSpinnerAdapter(list, this, multiSelectAllowed, multiLineAllowed)
        list.forEachIndexed { index, item ->
            val key = if (selectionById) item.id else item.primaryText
            // Every matching position is marked, so options that share a key are all shown as
            // chosen.
            val chosen = if (multiSelectAllowed) selectedFilters?.contains(key) == true else key == selectedFilter
            if (chosen) adapter.selectedPositions.add(index)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed views are not held; later binding?. calls then do
        // nothing.
        binding = null
        super.onDestroyView()
    }
}
