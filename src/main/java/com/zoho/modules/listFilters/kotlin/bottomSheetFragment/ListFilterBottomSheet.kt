/*
 * Bottom sheet that searches tax categories and returns the picked one to the hosting activity.
 * Typed text flows from ListFilterSearchLayout into TaxCategoryViewModel.searchTaxCategory. The
 * view model's taxCategoryLists flow then drives the spinner and chooses between the prompt, an
 * empty message or a list. The search layout also calls back into showSearchPrompt, so the prompt
 * and the list share the same views and whichever is set last is what shows. Tapping a row posts a
 * fragment result and dismisses the sheet.
 */
package com.zoho.modules.listFilters.kotlin.bottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.zoho.finance.util.CompanyUtil
import com.zoho.modules.listFilters.kotlin.ListFilterSearchLayout
import com.zoho.invoice.util.applyInsetsPadding
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel
import com.zoho.zsm.R

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.ListFilterBottomSheetBinding

import kotlinx.coroutines.launch

import taxcategory.TaxCategoryAdapter

@AndroidEntryPoint
class ListFilterBottomSheet :
    ListFilterBottomSheetHiltBase(),
    TaxCategoryAdapter.OnListItemClickListener {

    /**
     * Null until onCreateView, so every view access goes through null-aware calls.
     */
    private var binding: ListFilterBottomSheetBinding? = null

    /**
     * Read from the filter_type argument and passed to the adapter, as an empty string when
     * missing.
     */
    private var filterType: String? = null

    private val viewModel: TaxCategoryViewModel by viewModels()

    // The layout's search bar is a ListFilterSearchLayout; the binding types it as its LinearLayout base.
    private val searchFilterLayout: ListFilterSearchLayout?
        get() = binding?.searchFilterLayout as? ListFilterSearchLayout

    /**
     * Replaces the list with the "type at least 3 characters" message. The 75dp bottom padding it
     * adds is reset when results arrive.
     */
    internal fun showSearchPrompt() {
        binding?.run {
            filterRecyclerview.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
            emptyText.text = mActivity.getString(R.string.zb_type_at_least_3_char)
            emptyMessageImage.visibility = View.GONE
            emptyText.setPaddingRelative(0, 0, 0, CompanyUtil.dpToPx(75F))
        }
    }

    /**
     * The keyboard inset padding is applied to the root in onCreateView instead.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ListFilterBottomSheetBinding.inflate(inflater, container, false)
        // Pads the root by the keyboard's inset so the list and the message stay above the soft
        // keyboard.
        binding?.root?.let { applyInsetsPadding(it, intArrayOf(WindowInsetsCompat.Type.ime())) }
        return binding?.root
    }

    /**
     * The result goes through the activity's fragment manager under the key
     * common_spinner_bottomsheet, tagged with the entity value. An object that is not a
     * ProductCategory is stored as null.
     */
    override fun onListItemClicked(obj: Any?) {
        val result = Bundle().apply {
            putString("entity", "tax_category_filter_type")
            putSerializable("product_tax_category", obj as? ProductCategory)
        }
        mActivity.supportFragmentManager.setFragmentResult(
            "common_spinner_bottomsheet",
            result,
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterType = arguments?.getString("filter_type")

        // Each debounced query triggers a view-model search, and this sheet receives the prompt
        // calls.
        searchFilterLayout?.setListeners({ viewModel.searchTaxCategory(it) }, this)
        binding?.close?.setOnClickListener { dismiss() }
        binding?.title?.text = mActivity.getString(R.string.zb_search_tax_category)
        searchFilterLayout?.setSearchHintText(
            mActivity.getString(R.string.zb_tax_category_hint_text),
        )

        lifecycleScope.launch {
            viewModel.taxCategoryLists.collect { result ->

                searchFilterLayout?.setLoading(result.loading)

                // Handled after setLoading because setLoading(false) ends in showSearchPrompt,
                // which hides the list. A null results value leaves that prompt showing. An empty
                // list shows the empty message, and any other list replaces the prompt, with the
                // prompt's bottom padding cleared first.
                result.results?.let { results ->

                    binding?.emptyText?.setPaddingRelative(0, 0, 0, 0)
                    if (results.isEmpty()) {
                        binding?.filterRecyclerview?.visibility = View.GONE
                        binding?.emptyLayout?.visibility = View.VISIBLE
                        binding?.emptyText?.text = mActivity.getString(R.string.zb_tax_category_empty_text)
                        binding?.emptyMessageImage?.visibility = View.VISIBLE
                    } else {
                        val type = filterType ?: ""
                        val searchText = result.searchText ?: ""
                        // Columns without a header cell node are dropped, and a null column list
                        // becomes an empty one.
                        val headerCellNode = result.headerColumns?.mapNotNull { it.headerCellNode }?.toCollection(ArrayList()) ?: arrayListOf()

                        // A fresh adapter and layout manager are installed on every non-empty
                        // emission.
                        TaxCategoryAdapter().apply {
                            setItems(results, type, searchText, headerCellNode)
                            setListener(this@ListFilterBottomSheet)
                        }.also { adapter ->
                            binding?.filterRecyclerview?.apply {
                                layoutManager = LinearLayoutManager(requireContext())
                                this.adapter = adapter
                                visibility = View.VISIBLE
                            }
                        }
                        binding?.emptyLayout?.visibility = View.GONE
                    }
                } ?: run {
                    showSearchPrompt()
                }
            }
        }
        // Starts in the prompt state before any search has run.
        showSearchPrompt()
    }
}
