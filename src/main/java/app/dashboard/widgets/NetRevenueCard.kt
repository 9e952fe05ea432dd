/*
 * Drives the net revenue card: on construction it shows the card, sets the header title and
 * filter, watches the view model's net revenue result and asks for the data. Each success refills
 * four index-aligned lists that the axis formatter reads by x value. Every result state goes
 * through showSummaryState to switch between shimmer, message and chart. The filter lives in the
 * header view's text and tag, and getData reads the tag.
 */
package app.dashboard.widgets

import api2.ApiResult
import android.view.View
import app.databinding.DashboardBinding
import com.github.mikephil.charting.data.Entry
import com.zoho.zsm.R
import modules.dashboard.presentation.ChartFilterBottomSheet
import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.DashboardViewModel

class NetRevenueCard(
    val mNetRevenueLayoutBinding: DashboardBinding,
    val viewModel: DashboardViewModel,
    val mInstance: DashboardFragment,
    val defaultChartFilter: String
) {

    val context = mInstance.requireContext()
    val dateLabels = ArrayList<String>()
    val labels = ArrayList<String>()
    val lineEntries = ArrayList<Entry>()

    var selectedFilter: String = ""
    var total = 0.0

    var minValue = 0f
    var maxValue = 0f

    val tags = ArrayList<String>()

    init {
        selectedFilter = defaultChartFilter
        viewModel.timerFlag++
        mNetRevenueLayoutBinding.root.visibility = View.VISIBLE
        mNetRevenueLayoutBinding.chartHeader.charTitle.apply {
            text = this@NetRevenueCard.context.getString(R.string.zb_dash_net_revenue)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dash_net_revenue, 0, 0, 0)
        }
        // Runs before the observer and getData so the filter tag is already set when getData reads
        // it. It also wires up the retry tap on the message view.
        setSelectedFilter(selectedFilter, false)
        mNetRevenueLayoutBinding.chartHeader.selectedFilter.setOnClickListener(DispatchingClickListener(this, 0))
        // viewLifecycleOwner throws when the fragment has no view, and it ties the observer to
        // that view's lifetime.
        viewModel.netRevenue.observe(mInstance.viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.ApiError -> {
                    showSummaryState(context.getString(R.string.apiErrorResponseMessage), false)
                }

                is ApiResult.ApiLoading -> {
                    showSummaryState(null, true)
                }

                is ApiResult.ApiSuccess -> {
                    val response = result.data

                    // The lists are cleared before the empty check. A response with no points
                    // therefore leaves all of them empty, and the axis formatter then returns
                    // blank text for every index.
                    lineEntries.clear()
                    labels.clear()
                    dateLabels.clear()
                    tags.clear()

                    val resolvedData = response?.chartData
                    if (resolvedData.isNullOrEmpty()) {
                        showSummaryState(context.getString(R.string.zb_dash_no_revenue_recorded_yet), false)
                        return@observe
                    }

                    // Position i in lineEntries, labels, dateLabels and tags always describes the
                    // same data point.
                    for (chartData in resolvedData) {
                        lineEntries.add(Entry(chartData.x, chartData.y))
                        labels.add(chartData.displayDate)
                        dateLabels.add(chartData.iso8601Date)
                        tags.add(chartData.frequency)
                    }
                    total = response?.total ?: 0.0
                    minValue = response?.formattedMinValue ?: 0f
                    maxValue = response?.formattedMaxValue ?: 0f

                    showSummaryState(null, false)
                }
            }
        }
        getData(false)
    }

    fun getData(forceRefresh: Boolean) {
        val selectedFilterValue = mNetRevenueLayoutBinding.chartHeader.selectedFilter.tag as? String ?: defaultChartFilter
        viewModel.getNetRevenue(resolveFilterKey(selectedFilterValue), forceRefresh)
    }

    // Maps the displayed filter text to its key; unknown values are logged and fall back to the first key.
    fun resolveFilterKey(selectedValue: String): String {
        val keys = context.resources.getStringArray(R.array.zsm_net_revenue_subs_summary_filter_keys)
        val values = context.resources.getStringArray(R.array.zsm_net_revenue_subs_summary_filters)

        // If the second display string matches, the second key is returned. With no match, indexOf
        // gives -1, which getOrNull turns into null.
        val keyFound = keys.getOrNull(values.indexOf(selectedValue))

        if (keyFound == null) viewModel.logFilterSelection(selectedValue)

        return keyFound ?: run { keys[0] }
    }

    fun showSummaryState(message: String?, isLoading: Boolean) {
        val loading = mNetRevenueLayoutBinding.chartLoading
        // Loading disables the filter and returns early, so the filter stays disabled until a
        // later call with isLoading false re-enables it.
        if (isLoading) {
            loading.loadingRoot.visibility = View.VISIBLE
            loading.loadingContent.visibility = View.GONE
            loading.loadingShimmer.visibility = View.VISIBLE
            mNetRevenueLayoutBinding.chartRootLayout.visibility = View.GONE
            mNetRevenueLayoutBinding.emptyStateLayout.root.visibility = View.GONE
            loading.loadingText.text = context.getString(R.string.loading_data)
            mNetRevenueLayoutBinding.chartHeader.selectedFilter.isEnabled = false
            return
        }
        // A null or blank message counts as success and shows the chart. Otherwise the message
        // replaces the chart, and its content view becomes the retry target set in
        // setSelectedFilter.
        if (!message.isNullOrBlank()) {
            loading.loadingRoot.visibility = View.VISIBLE
            loading.loadingContent.visibility = View.VISIBLE
            loading.loadingShimmer.visibility = View.GONE
            mNetRevenueLayoutBinding.chartRootLayout.visibility = View.GONE
            loading.loadingText.text = message
        } else {
            loading.loadingRoot.visibility = View.GONE
            mNetRevenueLayoutBinding.chartRootLayout.visibility = View.VISIBLE
        }
        mNetRevenueLayoutBinding.chartHeader.selectedFilter.isEnabled = true
    }

    fun setSelectedFilter(selectedFilterText: String, forceRefresh: Boolean) {
        mNetRevenueLayoutBinding.chartHeader.selectedFilter.apply {
            text = selectedFilterText
            tag = selectedFilterText
        }
        // getData reads the tag set just above, so the refresh uses the new filter even though
        // selectedFilter is assigned afterwards.
        if (forceRefresh) {
            getData(true)
        }
        this.selectedFilter = selectedFilterText
        mNetRevenueLayoutBinding.chartLoading.loadingContent.setOnClickListener {
            getData(true)
        }
    }
}
