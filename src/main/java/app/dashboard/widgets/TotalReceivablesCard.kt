/*
 * Builds the total receivables card: on construction it shows the card, observes the view model's
 * aging result and requests it. Loading swaps the real views for a shimmer and a placeholder bar
 * chart, and success or error swaps them back. Success also rebuilds five bars, one per aging
 * bucket, with matching labels that ReceivablesAxisFormatter reads by index.
 */
package app.dashboard.widgets

import api2.ApiResult
import android.view.View
import app.dashboard.BarChartConfigurator
import app.databinding.DashboardChartsBinding
import com.github.mikephil.charting.data.BarEntry
import com.zoho.zsm.R
import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.DashboardViewModel

class TotalReceivablesCard(
    val dashboardTotalReceivablesCardBinding: DashboardChartsBinding,
    val viewModel: DashboardViewModel,
    fragmentInstance: DashboardFragment
) {
    /**
     * requireContext throws unless the fragment is attached.
     */
    val context = fragmentInstance.requireContext()
    /**
     * categories and labels are filled with the same five strings. The axis formatter bounds its
     * index by categories and reads from labels.
     */
    val categories = ArrayList<String>()
    val labels = ArrayList<String>()
    val barEntries = ArrayList<BarEntry>()
    val tags = ArrayList<String>()

    init {
        viewModel.timerFlag++
        dashboardTotalReceivablesCardBinding.root.visibility = View.VISIBLE
        viewModel.agingData.observe(fragmentInstance.viewLifecycleOwner) { agingResult ->
            when (agingResult) {
                is ApiResult.ApiSuccess -> {
                    setDummyChartVisible(false)
                    val agingResponse = agingResult.data
                    // Order matters here: bucket i becomes the bar at x = i and pairs with
                    // labels1[i]. For example, the up-to-60-days amount is bar 2 under the 60-days
                    // label. A null response gives five zero bars.
                    val amounts = listOf(
                        agingResponse?.currentTmp ?: 0.0,
                        agingResponse?.upTo30DaysTmp ?: 0.0,
                        agingResponse?.upTo60DaysTmp ?: 0.0,
                        agingResponse?.upTo90DaysTmp ?: 0.0,
                        agingResponse?.daysTmp ?: 0.0
                    )
                    val labels1 = listOf(
                        context.getString(R.string.zb_dash_todays_amount),
                        context.getString(R.string.zb_dash_30days_amount),
                        context.getString(R.string.zb_dash_60days_amount),
                        context.getString(R.string.zb_dash_90days_amount),
                        context.getString(R.string.zb_dash_greater_than_90_amount)
                    )
                    categories.clear()
                    categories.addAll(labels1)
                    labels.clear()
                    labels.addAll(labels1)
                    barEntries.clear()
                    for (category in amounts.indices) {
                        barEntries.add(BarEntry(category.toFloat(), amounts[category].toFloat()))
                    }
                }
                is ApiResult.ApiError -> {
                    // An error only restores the real views, and the lists keep whatever the last
                    // success put in them.
                    setDummyChartVisible(false)
                }
                is ApiResult.ApiLoading -> {
                    setDummyChartVisible(true)
                }
            }
        }
        // Called after observe is set up, and the result arrives through the observer above.
        viewModel.getAragingData()
    }

    /**
     * The two branches are mirror images over the same eight views. A view added to one branch
     * needs its opposite setting in the other to keep the loading and loaded states apart.
     */
    fun setDummyChartVisible(visible: Boolean) {

        if (visible) {

            val dummyChart = dashboardTotalReceivablesCardBinding.lineChart2

            // Hide real content
            dashboardTotalReceivablesCardBinding.totalReceivableText.visibility = View.GONE
            dashboardTotalReceivablesCardBinding.cardTitle.visibility = View.GONE
            dashboardTotalReceivablesCardBinding.emailTemplate.visibility = View.GONE
            dashboardTotalReceivablesCardBinding.chart.visibility = View.GONE

            // Show shimmer
            dashboardTotalReceivablesCardBinding.cnfLayout.visibility = View.VISIBLE
            dashboardTotalReceivablesCardBinding.ignoreLayout.visibility = View.VISIBLE
            dashboardTotalReceivablesCardBinding.linearBottomLayout.visibility = View.VISIBLE

            // Show dummy chart
            dummyChart.visibility = View.VISIBLE

            // Runs on every loading emission, not only the first.
            BarChartConfigurator.configure(dummyChart, 5, context)
            return
        }

        // Show real content
        dashboardTotalReceivablesCardBinding.totalReceivableText.visibility = View.VISIBLE
        dashboardTotalReceivablesCardBinding.cardTitle.visibility = View.VISIBLE
        dashboardTotalReceivablesCardBinding.emailTemplate.visibility = View.VISIBLE
        dashboardTotalReceivablesCardBinding.chart.visibility = View.VISIBLE

        // Hide shimmer
        dashboardTotalReceivablesCardBinding.cnfLayout.visibility = View.GONE
        dashboardTotalReceivablesCardBinding.ignoreLayout.visibility = View.GONE
        dashboardTotalReceivablesCardBinding.linearBottomLayout.visibility = View.GONE

        // Hide dummy chart
        dashboardTotalReceivablesCardBinding.lineChart2.visibility = View.GONE
    }
}
