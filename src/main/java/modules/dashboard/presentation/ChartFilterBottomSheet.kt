/*
 * Shows a bottom sheet that lists the date or range filters for one dashboard chart and reports
 * the tapped filter to the parent fragment manager. The builder stores the chart type and the
 * current selection in the arguments. onViewCreated reads the type, fills mChartFilters from
 * paired string arrays, caller-supplied spinner objects or a fixed list, and hands that list to
 * FilterAdapter. Each bound row gets a FilterItemClickListener, which publishes the chosen
 * ChartFilter as a fragment result and dismisses the sheet.
 */
package modules.dashboard.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ChartFilterBinding

import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.zsm.R

import dialog.BundleKeys

import androidx.core.os.BundleCompat

import modules.dashboard.network.model.ChartFilter

class ChartFilterBottomSheet : BaseBottomSheetFragment() {

    /**
     * Rebuilt on every onViewCreated; the adapter holds this same list instance, so rows and click
     * results index into it by position.
     */
    lateinit var mChartFilters: ArrayList<ChartFilter>

    /**
     * Non-null only between onCreateView and onDestroyView, so the sheet holds no view reference
     * after its view is destroyed.
     */
    private var binding: ChartFilterBinding? = null

    /**
     * Selects which filter set is built: values 1 to 7 have their own branches and anything else
     * uses the fixed expense-date list. FilterItemClickListener sends it back with the result.
     */
    var chartType = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChartFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt yields 0 when the key is absent, which lands in the else branch.
        chartType = requireArguments().getInt("chartType")
        binding?.filterRecyclerview?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(mActivity.applicationContext)
        binding?.filterRecyclerview?.layoutManager = layoutManager
        mChartFilters = ArrayList()
        // For array-backed types, display names come from one array and values from a parallel
        // array read at the same index, so name index 2 pairs with value index 2.
        when (chartType) {
            1 -> {
                val values = mActivity.resources.getStringArray(R.array.zb_zi_sales_vs_expense_filter_keys)
                for ((index, key) in mActivity.resources.getStringArray(R.array.zb_zi_sales_vs_expense_filters).withIndex()) {
                    mChartFilters.add(ChartFilter(key, values[index]))
                }
            }
            2 -> {
                val values = mActivity.resources.getStringArray(R.array.zb_zi_top_expenses_filter_keys)
                for ((index, key) in mActivity.resources.getStringArray(R.array.zb_zi_top_expenses_filters).withIndex()) {
                    mChartFilters.add(ChartFilter(key, values[index]))
                }
            }
            3 -> {
                val values = mActivity.resources.getStringArray(R.array.zb_cash_flow_filter_keys)
                for ((index, key) in mActivity.resources.getStringArray(R.array.zb_cash_flow_filters).withIndex()) {
                    mChartFilters.add(ChartFilter(key, values[index]))
                }
            }
            // Chart types 4 and 6 share the same filter arrays.
            4, 6 -> {
                val values = mActivity.resources.getStringArray(R.array.zsm_net_revenue_subs_summary_filter_keys)
                for ((index, key) in mActivity.resources.getStringArray(R.array.zsm_net_revenue_subs_summary_filters).withIndex()) {
                    mChartFilters.add(ChartFilter(key, values[index]))
                }
            }
            5 -> {
                val values = mActivity.resources.getStringArray(R.array.zsm_sub_metrics_filter_keys)
                for ((index, key) in mActivity.resources.getStringArray(R.array.zsm_sub_metrics_filters).withIndex()) {
                    mChartFilters.add(ChartFilter(key, values[index]))
                }
            }
            // Filters supplied by the caller through the arguments
            7 -> {
                // A missing or null list under BundleKeys.source becomes an empty list, which the
                // check below rejects.
                val filterData: ArrayList<CommonSpinnerObj> = arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleCompat.getSerializable(args, BundleKeys.source, ArrayList::class.java) as ArrayList<CommonSpinnerObj>?
                    } else {
                        args.getSerializable(BundleKeys.source) as? ArrayList<CommonSpinnerObj>
                    }
                } ?: arrayListOf()
                if (filterData.isEmpty()) throw IllegalArgumentException(
                    "Filter data cannot be null or empty when 'OTHER_FILTERS' tag is passed"
                )
                for (filter in filterData) {
                    // Each spinner object's primaryText becomes the display name and its id the
                    // value.
                    mChartFilters.add(ChartFilter(filter.primaryText, filter.id))
                }
            }
            else -> {
                // Used for any other chart type, including 0 from a missing argument: eight fixed
                // labels paired with expense-date keys.
                mChartFilters.add(ChartFilter("This Fiscal Year", "ExpenseDate.ThisYear"))
                mChartFilters.add(ChartFilter("This Quarter", "ExpenseDate.ThisQuarter"))
                mChartFilters.add(ChartFilter("This Month", "ExpenseDate.ThisMonth"))
                mChartFilters.add(ChartFilter("Previous Fiscal Year", "ExpenseDate.PreviousYear"))
                mChartFilters.add(ChartFilter("Previous Quarter", "ExpenseDate.PreviousQuarter"))
                mChartFilters.add(ChartFilter("Previous Month", "ExpenseDate.PreviousMonth"))
                mChartFilters.add(ChartFilter("Last 6 Months", "ExpenseDate.LastSixMonths"))
                mChartFilters.add(ChartFilter("Last 12 Months", "ExpenseDate.LastTwelveMonths"))
            }
        }
        // The selected name falls back to an empty string when absent or null; each row's name is
        // compared with it to decide the highlight.
        binding?.filterRecyclerview?.adapter = FilterAdapter(mChartFilters, arguments?.getString("selectedFilter", ""))
    }

    /**
     * Packs the selected filter name and chart type under the keys that onViewCreated and the
     * adapter read back.
     */
    internal object ChartFilterBottomSheetBuilder {

        fun newInstance(chartType: Int, selectedFilter: String?): ChartFilterBottomSheet {
            return ChartFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("selectedFilter", selectedFilter)
                    putInt("chartType", chartType)
                    putSerializable(BundleKeys.source, null)
                }
            }
        }
    }

    /**
     * Binds one TextView row per filter; chartFilters stays public because FilterItemClickListener
     * reads the tapped item from it.
     */
    inner class FilterAdapter(
        val chartFilters: ArrayList<ChartFilter>,
        private val selectedFilter: String?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.dashboard_filter_list_view,
                parent,
                false
            )
            return FilterViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as FilterViewHolder
            // Rows are matched by display name, so filters sharing a name would all be
            // highlighted.
            val filter = chartFilters[position].filterName
            // The matching row gets the selected background; any other row gets the layout's own
            // background back, so a recycled holder never keeps the highlight.
            if (filter == selectedFilter) {
                viewHolder.filterNameView.setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.zb_dashboard_filter_selected_bg
                    )
                )
            } else {
                viewHolder.filterNameView.background = viewHolder.defaultBackground
            }
            viewHolder.filterNameView.text = filter
            // A new listener is created on each bind and keeps the position of that bind.
            viewHolder.filterNameView.setOnClickListener(
                FilterItemClickListener(this@ChartFilterBottomSheet, this, position)
            )
        }

        override fun getItemCount(): Int {
            return chartFilters.size
        }

        internal inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val filterNameView: TextView = view.findViewById(R.id.filter_name_tv)
            /**
             * Captured once per holder from the inflated layout, so a bind can restore it after a
             * highlight.
             */
            val defaultBackground = filterNameView.background
        }
    }
}
