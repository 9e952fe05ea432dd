/*
 * A bottom sheet where the user overrides the amount of each tax and sees their sum. onCreateView
 * builds the view binding by hand. onViewCreated reads the total, currency code and taxes from
 * arguments or saved state. It then builds the row list from the view model's tax map and hands
 * that list and this fragment to TaxOverrideAdapter. The adapter's text watchers write back into
 * taxMap, taxes and taxAmount. The done button only notifies callback, so the edited values stay
 * in these fields and in the view model's map.
 */
package com.zoho.invoice.modules.transactions.taxoverride

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.finance.views.insets.InsetAwareRelativeLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.handler.common.TaxBundleArgs
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.TaxesBundleReader
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.FilterHeaderBinding
import app.databinding.RecyclerViewBinding
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class TaxOverrideBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Points at the same ArrayMap as viewModel.taxMap once onViewCreated runs, so edits made
     * through it are kept in the view model.
     */
    var taxMap : ArrayMap<String, Tax>? = null

    var binding: RecyclerViewBinding? = null

    var taxes : ArrayList<Tax>? = ArrayList()

    /**
     * The running total of override amounts. It starts from the argument or saved string, and the
     * watcher recomputes it on every edit.
     */
    var taxAmount = BigDecimal.ZERO

    private var currencyCode : String? = null

    var decimalPlaces : Int = 0

    /** The screen that opened the sheet; it hears the done button. */
    var callback: BottomSheetFragmentCallback? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    private val viewModel: TaxOverrideViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.tax_override_bottomsheet_layout,container,false)

        // Every required child is looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.autocomplete_recycler_view
        val autocompleteRecyclerView = ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, R.id.autocomplete_recycler_view)
        if (autocompleteRecyclerView != null) {
            missingId = R.id.currency_code
            val currencyCodeView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.currency_code)
            if (currencyCodeView != null) {
                missingId = R.id.divider
                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                    missingId = R.id.done
                    val doneButton = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.done)
                    if (doneButton != null) {
                        missingId = R.id.footer_layout
                        if (ViewBindings.findChildViewById<InsetAwareRelativeLayout>(view, R.id.footer_layout) != null) {
                            missingId = R.id.root_layout
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_layout) != null) {
                                missingId = R.id.title_layout
                                val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                                if (titleLayout != null) {
                                    val titleLayoutBinding = FilterHeaderBinding.bind(titleLayout)
                                    missingId = R.id.total_amount_value
                                    val totalAmountValue = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.total_amount_value)
                                    if (totalAmountValue != null) {
                                        // The binding is set only when every required view was
                                        // found; any failed lookup falls through to the throw
                                        // below.
                                        binding =  RecyclerViewBinding(
                                            view as CoordinatorLayout,
                                            autocompleteRecyclerView,
                                            currencyCodeView,
                                            doneButton,
                                            titleLayoutBinding,
                                            totalAmountValue)
                                        return view
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view whose lookup failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the list, the total as a string, and a HashMap copy of the view model's map, which
        // onViewCreated reads back.
        outState.putSerializable("taxes", taxes)
        outState.putString("tax_amount",taxAmount?.toString())
        outState.putSerializable("tax_map", viewModel.taxMap?.let { HashMap(it) })
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.titleLayout?.filterCard)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With isCancelable false, the back button and taps outside the sheet do not dismiss it,
        // so the close icon is what calls dismiss.
        isCancelable=false
        taxMap = viewModel.taxMap
        // The total arrives as a string. A non-numeric value makes the BigDecimal constructor
        // throw, and a missing value leaves taxAmount null.
        taxAmount=arguments?.getString("tax_amount")?.let { BigDecimal(it) }
        decimalPlaces = PreferenceUtil.getDecimalPlaces(mActivity)
        currencyCode = arguments?.getString("currency_code") ?: ""
        // On API 33 and later the list is read through TaxesBundleReader, and earlier versions use
        // getSerializable. A missing list becomes an empty one.
        arguments?.let { it ->
            taxes = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TaxesBundleReader.getTaxesFromBundle(it)
            } else {
                it.getSerializable("taxes") as? ArrayList<*>
            }) as ArrayList<Tax>? ?: ArrayList()
        }
        // Saved values replace the argument values. The map is cleared and refilled in place, so
        // taxMap stays the view model's instance.
        savedInstanceState?.let {
          taxes = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              TaxesBundleReader.getTaxesFromBundle(it)
          } else {
              it.getSerializable("taxes") as? ArrayList<*>
          }) as? ArrayList<Tax>
            taxAmount = savedInstanceState.getString("tax_amount")?.let { value -> BigDecimal(value) }
            val tax = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TaxBundleArgs.getTaxMap(savedInstanceState)
            } else {
                savedInstanceState.getSerializable("tax_map") as? HashMap<*, *>
            }) as HashMap<String, Tax>?
            tax?.let {
                taxMap?.clear()
                taxMap?.putAll(it)
            }
        }
        binding?.titleLayout?.titleView?.text=getString(R.string.zb_update_tax_amt)
        binding?.totalAmountValue?.text = String.format(Locale.getDefault(),taxAmount?.toString() ?: "")
        binding?.currencyCodeView?.text="("+currencyCode+")"
        binding?.autocompleteRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.autocompleteRecyclerView?.setHasFixedSize(true)
        // Rebuilds taxes from taxMap, which replaces the lists read above. Each row takes the map
        // key as tax_id, the name with its percentage in brackets followed by a % sign as
        // tax_name, and the override amount or zero as tax_amount.
        taxes = taxMap?.map { tax -> Tax().apply { tax_id = tax.key ?: ""; tax_name = (tax.value?.tax_name + " [" + tax.value?.tax_percentage.toString() + "%]"); tax_amount = tax.value?.taxOverrideAmount ?: BigDecimal.ZERO } }.let { ArrayList(it!!) }
        val taxListAdapter = TaxOverrideAdapter().apply {
            // The adapter gets this same list reference, so watcher writes through fragment.taxes
            // land on the rows' own Tax objects.
            this.taxes = this@TaxOverrideBottomSheetFragment.taxes
            decimalPlaces = this@TaxOverrideBottomSheetFragment.decimalPlaces
            fragment = this@TaxOverrideBottomSheetFragment
        }
        binding?.autocompleteRecyclerView?.adapter = taxListAdapter
        binding?.titleLayout?.closeIcon?.setOnClickListener {
            dismiss()
        }
        binding?.doneButton?.setOnClickListener {
            // The callback receives only the event ordinal and null; the caller gets no values
            // with it.
            callback?.onFragmentClick(BottomSheetFragmentCallback.OnClickEventType.CREATETAXOVERRIDE.ordinal, null)
        }
        // The sheet's behaviour sits on the parent of this fragment's root view, and from() throws
        // if that parent has no BottomSheetBehavior.
        val bottomSheetBehaviour = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehaviour.isDraggable = false // Disable dragging
    }
}
