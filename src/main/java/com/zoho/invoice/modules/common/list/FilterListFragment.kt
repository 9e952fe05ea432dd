/*
 * Shows a bottom sheet of saved filters for one entity, read from the local "filters" table by
 * company id and entity, with a search box that narrows them by title. onViewCreated reads the
 * arguments and preferences, loads the rows into `filters`, and calls populateFilters, which
 * rebuilds every row from that field. SearchTextWatcher replaces `filters` with a fresh query on
 * each edit and calls populateFilters again. Rows are either header labels or selectable items,
 * and the item matching `selectedFilter` is drawn as selected.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.isNotNullOrEmpty
import com.zoho.zsm.R
import app.databinding.RelativeRowBinding
import app.databinding.ToolbarFormBinding
import database.DatabaseAccessor
import java.util.ArrayList

class FilterListFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView; onStart, onViewCreated and populateFilters all read it, so they depend
     * on onCreateView having run first.
     */
    lateinit var binding: ToolbarFormBinding

    /**
     * The rows currently drawn; an item row's view id is its position in this list, so the list
     * and the rows must be replaced together.
     */
    var filters: ArrayList<Filter>? = null
    var databaseAccessor: DatabaseAccessor? = null
    var companyId: String? = null
    var subModule: String? = null
    /**
     * Filter values the calling list already shows, from the "currentlyShownFilterList" argument;
     * empty when that argument is absent.
     */
    var shownFilterKeys: ArrayList<String>? = null
    /**
     * Used as the entity column in every query, except for "custom_modules_records", where
     * `subModule` is used instead.
     */
    var entity: String = "invoices"
    /**
     * First is the selected key, second the selected value; missing arguments become empty
     * strings, which match no row, because a match needs a non-empty value or customview id.
     */
    var selectedFilter: Pair<String?, String?>? = Pair("", "")
    
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is bound as ToolbarFormBinding, and its toolbar becomes the activity's
        // support action bar with the title hidden.
        val view = inflater.inflate(R.layout.list_filter, container, false)
        binding = ToolbarFormBinding.bind(view)
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbarLayout)
        appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The sheet is collapsed on every resume unless the host is a MainNavigationActivity that
        // has a details_container; any other host gives null here.
        if ((mActivity as? MainNavigationActivity)?.findViewById<FrameLayout>(R.id.details_container) == null) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Runs on each start, so the toolbar style is applied again whenever the sheet returns to
        // the foreground.
        updateToolBarStyle(binding, binding.cardView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedFilter = Pair(arguments?.getString("selectedFilterKey") ?: "", arguments?.getString("selectedFilterValue") ?: "")
        entity = arguments?.getString("entity") ?: "invoices"
        subModule = arguments?.getString("sub_module")
        // If no company id is stored, the queries use an empty string for companyID.
        companyId = PreferenceUtil.getCompanyId(PreferenceUtil.getPreferences(requireContext()))
        shownFilterKeys = arguments?.getStringArrayList("currentlyShownFilterList") ?: arrayListOf()
        databaseAccessor = DatabaseAccessor(requireContext().applicationContext)
        val filterList = ArrayList<Filter>()
        // Only the invoice app leaves out the filters that the list already shows
        if ("com.zoho.zsm" == "com.zoho.invoice") {
            // For entity "custom_modules_records", the sub_module argument is the entity value
            // queried; otherwise the entity itself is.
            databaseAccessor?.queryList("filters", "companyID=? AND entity=?", arrayOf(companyId ?: "", if (entity == "custom_modules_records") subModule ?: "" else entity))?.filterIsInstance<Filter>()?.forEach {
                // Compares each filter's value with the shown keys, so a filter whose value is
                // already in the list is left out.
                if (shownFilterKeys?.contains(it.value) == false)
                    filterList.add(it)
            }
        } else
            databaseAccessor?.queryList("filters", "companyID=? AND entity=?", arrayOf(companyId ?: "", if (entity == "custom_modules_records") subModule ?: "" else entity))?.filterIsInstance<Filter>()?.forEach {
                filterList.add(it)
            }
        filters = filterList
        populateFilters()
        // The 0 passed to the listener selects which action it runs for this fragment.
        binding.icon.setOnClickListener(FragmentActionClickListener(0, this))
        // Deferred until the view is attached; the text is cleared before the watcher is added, so
        // clearing it starts no search.
        binding.inputText.post {
            binding.inputText.setText("")
            binding.inputText.requestFocus()
            binding.inputText.addTextChangedListener(SearchTextWatcher(this))
        }
    }

    /**
     * Only afterTextChanged acts: it requeries on every edit and redraws through the enclosing
     * fragment.
     */
    inner class SearchTextWatcher(private val fragment: FilterListFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val newText = s.toString()
            filters = arrayListOf<Filter>().apply {
                // The search adds is_header_label = "0", so header rows vanish while searching,
                // and the title must contain the typed text; with the box empty, every non-header
                // filter of the entity is returned.
                addAll(databaseAccessor?.queryList(
                    "filters",
                    "companyID =? AND entity=? AND is_header_label =? AND title like ?",
                    arrayOf( companyId ?: "", if (entity == "custom_modules_records") subModule ?: "" else entity,"0", "%$newText%")
                )?.filterIsInstance<Filter>() ?: emptyList())
            }
            // Redraws from the new `filters`, which was assigned on the line above.
            fragment.apply { populateFilters() }
        }
    }

    fun populateFilters() {
        // All old rows are removed first, so each call replaces the whole list instead of
        // appending to it.
        binding.contentLayout.removeAllViews()
        filters?.forEachIndexed { index, filter ->
            val childView = mActivity.layoutInflater.inflate(R.layout.filter_item_list, binding.contentLayout, false)
            val filterListItemBinding = RelativeRowBinding.bind(childView)
            // Header rows show only their header layout and get neither an id nor a click
            // listener.
            if (filter.is_header_label == true) {
                filterListItemBinding.headerLayout.visibility = View.VISIBLE
                filterListItemBinding.filterHeader.text = filter.title
                filterListItemBinding.filterListItem.visibility = View.GONE
            } else {
                filterListItemBinding.headerLayout.visibility = View.GONE
                filterListItemBinding.filterListItem.visibility = View.VISIBLE
                filterListItemBinding.filterName.text = filter.title
                val valueChecker = selectedFilter?.second
                // An exact value match marks the row; otherwise a custom view row is marked when the
                // selected value is its "&customview_id=<id>" parameter (as FilterClickListener sets it),
                // so "&customview_id=42" marks the view with id 42 and not the one with id 142.
                if (filter.value.isNotNullOrEmpty() && selectedFilter?.second == filter.value) {
                    filterListItemBinding.filterSelected.visibility = View.VISIBLE
                    filterListItemBinding.filterName.typeface = CompanyUtil.getSelectedTypeface(requireContext())
                    filterListItemBinding.filterListItem.background =
                      ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_theme_stroke_10)
                } else if (filter.customview_id.isNotNullOrEmpty() && valueChecker == "&customview_id=${filter.customview_id}") {
                    filterListItemBinding.filterSelected.visibility = View.VISIBLE
                    filterListItemBinding.filterName.typeface = CompanyUtil.getSelectedTypeface(requireContext());
                    filterListItemBinding.filterListItem.background =
                      ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_theme_stroke_10)
                } else {
                    // Unmatched rows get only the default typeface; the selected indicator is left
                    // as the freshly inflated layout has it.
                    filterListItemBinding.filterName.typeface = CompanyUtil.getDefaultTypeface(requireContext());
                }
                // The index gives the clicked row's position in `filters`, since every row shares
                // one FilterClickListener type.
                filterListItemBinding.filterListItem.id = index
                filterListItemBinding.filterListItem.setOnClickListener(FilterClickListener(this))
            }
            try {
                // A failed insert is reported to Apptics only when it is enabled and shows a
                // toast, and the loop then goes on to the next filter.
                binding.contentLayout.addView(childView, index)
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.a(e, null)
                }
                Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
