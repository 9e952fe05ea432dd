/*
 * Builds the subscription dashboard and routes each period change to a reload. onViewCreated wires
 * the toolbar, the quick-create panel, the metrics and net revenue controllers, the KPI rows and
 * the view model's LiveData observers, and it ends with a first load. loadReports turns
 * selectedPeriod into period keys and asks the view model for each report. The answers come back
 * through the observers into showResult and showSummary. The period dialog, SummaryController and
 * the sheet's FilterResultListener all change the shared selectedPeriod and then call loadReports.
 */
package modules.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import analytics.revenue.NetRevenueResponse
import analytics.revenue.Percentage
import analytics.revenue.SubscriptionSummaryResponse
import api2.ApiResult
import app.dashboard.widgets.IncomeExpenseChartController
import app.dashboard.widgets.NetRevenueCard
import app.databinding.ComposeContainerBinding
import app.databinding.DashboardBinding
import app.databinding.IncludedBinding
import app.navigation.ModuleNavigator
import dashboard.chart.SubscriptionMetricsController
import databinding.SubscriptionMetricsLayoutBinding
import com.zoho.invoice.modules.mainNavigation.MainNavigationActionListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import modules.dashboard.topexpenses.DashboardTopExpensesChart
import modules.dashboard.viewmodel.DashboardViewModel
import quickcreate.QuickCreateItem

/**
 * The subscription dashboard: MRR, active subscribers, ARPU, LTV, churn rate and net revenue, each
 * with its value and its change against the previous period, and the subscription summary
 * (sign-ups, activations, reactivations and cancellations) for the chosen period. The view model
 * loads each report; a cached copy shows first, then the network's. The period chooser reloads
 * every report from the network.
 */
@AndroidEntryPoint
class DashboardFragment : DashboardFragmentBase() {

    /**
     * This is assigned first in onViewCreated, so loadReports and choosePeriod must not run before
     * that.
     */
    lateinit var viewModel: DashboardViewModel
    /**
     * One index used at the same position in the metrics label and key arrays and in the summary
     * arrays; it defaults to 0 and survives recreation through the saved state.
     */
    var selectedPeriod = 0
    /**
     * KPI rows by key, filled by addRow and read by the observers; only "net_revenue" is added
     * here.
     */
    private val rows = HashMap<String, View>()

    // The charts' controllers; the period sheet's result (FilterResultListener) reaches them here.
    var subscriptionMetricsController: SubscriptionMetricsController? = null
    /**
     * SummaryController is an inner class so it can read and change selectedPeriod and call
     * loadReports.
     */
    var subscriptionSummaryController: SummaryController? = null
    var netRevenueController: NetRevenueCard? = null
    var incomeVsExpensesController: IncomeExpenseChartController? = null
    var topExpensesController: DashboardTopExpensesChart? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dashboard_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        selectedPeriod = savedInstanceState?.getInt("selected_period") ?: 0

        // If the layout has no toolbar, the method returns here, so nothing else is wired and no
        // reports load.
        val toolbar = view.findViewById<Toolbar>(R.id.dashboard_toolbar) ?: return
        toolbar.title = getString(R.string.zb_home_tab_dashboard)
        val host = activity as? MainNavigationActivity
        // The drawer icon is shown only when the main navigation activity hosts this fragment
        // directly, not nested in another fragment.
        if (host != null && parentFragment == null) {
            toolbar.setNavigationIcon(R.drawable.ic_home_drawer_menu)
            toolbar.setNavigationOnClickListener(MainNavigationActionListener(host, 0))
        } else {
            toolbar.visibility = View.GONE
        }

        val metrics = view.findViewById<LinearLayout>(R.id.dashboard_metrics) ?: return
        // The listener is tied to the view's lifecycle, so results stop arriving once the view is
        // destroyed.
        childFragmentManager.setFragmentResultListener("dashboardFragFilterKey", viewLifecycleOwner, FilterResultListener(this, 0))
        // The quick-create panel (its tiles and Customize) heads the metrics; a save in the customisation sheet builds it again.
        // Its colour shows where the tile row, swiped aside, uncovers Customize, whose label QuickCreateHandler draws white.
        val quickCreate = QuickCreateHandler().also { it.fragment = this; it.context = requireContext() }
        val composeView = ComposeView(requireContext())
        // ComposeContainerBinding and IncludedBinding both wrap the same ComposeView, which sits
        // inside the coloured LinearLayout.
        quickCreate.binding = ComposeContainerBinding(LinearLayout(requireContext()).apply { setBackgroundResource(R.color.bankbiz_primary_color); addView(composeView) }, composeView, IncludedBinding(composeView))
        // The panel is added before the metrics binding inflates into the same layout, so it sits
        // above the cards.
        metrics.addView(quickCreate.binding.root)
        quickCreate.initViews(null)
        // A "rebuild" flag of false leaves the panel as it is.
        childFragmentManager.setFragmentResultListener("quick_create_customization_fragment", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("rebuild")) quickCreate.initViews(null)
        }
        // The metrics section: the controller builds the MRR, ARPU, LTV, active subscribers and
        // churn rate cards and loads them for its period.
        val metricsBinding = SubscriptionMetricsLayoutBinding.inflate(layoutInflater, metrics, true)
        val periods = resources.getStringArray(R.array.zsm_sub_metrics_filters)
        // The index is clamped to the array: with 4 labels and selectedPeriod 7, index 3 is used.
        val metricsController = SubscriptionMetricsController(metricsBinding, viewModel, this, periods[selectedPeriod.coerceIn(0, periods.size - 1)])
        subscriptionMetricsController = metricsController
        viewModel.metricsFilter = metricsController.selectedFilter
        // A tap only asks the view model, and the sheet opens from the metricsFilterRequest
        // observer below.
        metricsBinding.headerLayout.filterDropdown.setOnClickListener { viewModel.showBottomSheetFilter() }
        viewModel.metricsFilterRequest.observe(viewLifecycleOwner) {
            ChartFilterBottomSheet.ChartFilterBottomSheetBuilder.newInstance(5, metricsController.selectedFilter)
                .show(childFragmentManager, "subsMetricsFilterBottomSheetFragment")
        }
        subscriptionSummaryController = SummaryController()
        val summaryFilters = resources.getStringArray(R.array.zsm_net_revenue_subs_summary_filters)
        // The card takes its label from the summary filter array, at the same clamped position.
        netRevenueController = NetRevenueCard(DashboardBinding.inflate(layoutInflater, metrics, true), viewModel, this, summaryFilters[selectedPeriod.coerceIn(0, summaryFilters.size - 1)])
        // The row is added after the card's inflation, so it appears below the card.
        addRow(metrics, "net_revenue", R.string.zb_dash_net_revenue)

        viewModel.netRevenue.observe(viewLifecycleOwner) { result ->
            showResult(rows["net_revenue"], result) { response: NetRevenueResponse? ->
                val kpi = response?.data?.kpiDetails
                // Only the formatted value and the first percentage entry are shown; other entries
                // are ignored.
                kpi?.kpiValueFormatted to kpi?.percentages?.firstOrNull()
            }
        }
        viewModel.subscriptionSummary.observe(viewLifecycleOwner) { result -> showSummary(result) }

        view.findViewById<TextView>(R.id.dashboard_period)?.setOnClickListener { choosePeriod() }
        // The cache is allowed here, and since the metrics controller already exists, this call
        // requests only net revenue and the summary.
        loadReports(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_period", selectedPeriod)
    }

    private fun addRow(parent: LinearLayout, key: String, titleRes: Int) {
        val row = layoutInflater.inflate(R.layout.dashboard_kpi_row, parent, false)
        row.findViewById<TextView>(R.id.kpi_title)?.text = getString(titleRes)
        parent.addView(row)
        rows[key] = row
    }

    /**
     * Loading shows the loading text, an error the message of the server, a success the value and
     * the change; the sign of the change picks its colour.
     */
    private fun <T> showResult(row: View?, result: ApiResult<T>?, read: (T?) -> Pair<String?, Percentage?>) {
        // A missing row or missing value or trend view leaves the screen untouched.
        val value = row?.findViewById<TextView>(R.id.kpi_value) ?: return
        val trend = row.findViewById<TextView>(R.id.kpi_trend) ?: return
        when (result) {
            is ApiResult.ApiLoading, null -> {
                value.text = getString(R.string.loading_data)
                trend.visibility = View.GONE
            }
            is ApiResult.ApiError -> {
                // A blank server message falls back to the generic error text.
                value.text = result.message.takeUnless { it.isNullOrBlank() } ?: getString(R.string.apiErrorResponseMessage)
                trend.visibility = View.GONE
            }
            is ApiResult.ApiSuccess -> {
                val (kpiValue, percentage) = read(result.data)
                value.text = kpiValue ?: getString(R.string.zsm_dashboard_no_data_found)
                // The trend is hidden when there is no formatted percentage.
                if (percentage?.valueFormatted.isNullOrEmpty()) {
                    trend.visibility = View.GONE
                } else {
                    trend.visibility = View.VISIBLE
                    trend.text = percentage?.valueFormatted
                    trend.setTextColor(
                        requireContext().getColor(
                            when {
                                // The null check above ensures percentage is not null here; a
                                // value of 2.5 picks the up colour, -1 the down colour and 0 the
                                // flat colour.
                                percentage!!.value > 0 -> R.color.dashboard_trend_up
                                percentage.value < 0 -> R.color.dashboard_trend_down
                                else -> R.color.dashboard_trend_flat
                            }
                        )
                    )
                }
            }
        }
    }

    private fun showSummary(result: ApiResult<SubscriptionSummaryResponse>?) {
        // Nothing is drawn when the fragment has no view.
        val view = view ?: return
        // Totals are read only from a success; loading and error give null.
        val totals = (result as? ApiResult.ApiSuccess)?.data?.data?.total
        val state = view.findViewById<TextView>(R.id.summary_state) ?: return
        when (result) {
            is ApiResult.ApiLoading, null -> state.text = getString(R.string.loading_data)
            is ApiResult.ApiError -> state.text = result.message.takeUnless { it.isNullOrBlank() } ?: getString(R.string.apiErrorResponseMessage)
            is ApiResult.ApiSuccess -> state.text = if (totals == null) getString(R.string.zsm_dashboard_no_data_found) else ""
        }
        // A success that has totals leaves the state text empty, so the state line is hidden.
        state.visibility = if (state.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The counts show 0 while loading, on an error or when there are no totals.
        view.findViewById<TextView>(R.id.summary_signups)?.text = (totals?.signups ?: 0).toString()
        view.findViewById<TextView>(R.id.summary_activations)?.text = (totals?.activations ?: 0).toString()
        view.findViewById<TextView>(R.id.summary_reactivations)?.text = (totals?.reactivations ?: 0).toString()
        view.findViewById<TextView>(R.id.summary_cancellations)?.text = (totals?.cancellations ?: 0).toString()
    }

    /**
     * The metrics take the period key of zsm_sub_metrics_filter_keys, the net revenue and the
     * summary that of zsm_net_revenue_subs_summary_filter_keys, at the same position.
     */
    fun loadReports(ignoreCache: Boolean) {
        val labels = resources.getStringArray(R.array.zsm_sub_metrics_filters)
        val metricKeys = resources.getStringArray(R.array.zsm_sub_metrics_filter_keys)
        val summaryKeys = resources.getStringArray(R.array.zsm_net_revenue_subs_summary_filter_keys)
        // The position is clamped to the metric keys; if the label array is shorter, getOrNull
        // gives null and the period text becomes empty.
        val position = selectedPeriod.coerceIn(0, metricKeys.size - 1)
        view?.findViewById<TextView>(R.id.dashboard_period)?.text = labels.getOrNull(position)
        val metricKey = metricKeys[position]
        // If the summary key array is shorter, its first key is used.
        val summaryKey = summaryKeys.getOrNull(position) ?: summaryKeys[0]
        val metricsController = subscriptionMetricsController
        // Without a metrics controller, the five metrics are requested here directly with the
        // metric key.
        if (metricsController == null) {
            viewModel.getMRR(metricKey, ignoreCache)
            viewModel.getActiveSubscribers(metricKey, ignoreCache)
            viewModel.getARPU(metricKey, ignoreCache)
            viewModel.getLTV(metricKey, ignoreCache)
            viewModel.getChurnRate(metricKey, ignoreCache)
        } else if (ignoreCache) {
            metricsController.updateSelectedFilterText(labels[position], true)
            viewModel.metricsFilter = metricsController.selectedFilter
        }
        // Net revenue follows ignoreCache; the summary request takes no cache flag.
        viewModel.getNetRevenue(summaryKey, ignoreCache)
        viewModel.getSubscriptionSummary(summaryKey)
    }

    private fun choosePeriod() {
        val labels = resources.getStringArray(R.array.zsm_sub_metrics_filters)
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(labels, selectedPeriod) { dialog, which ->
                dialog.dismiss()
                // Picking the period already shown only closes the dialog.
                if (which != selectedPeriod) {
                    selectedPeriod = which
                    loadReports(true)
                }
            }
            .show()
    }

    /** Opens the module of a quick create tile. */
    fun onQuickCreateItemClick(item: QuickCreateItem) {
        // Only the tile's key is passed; the other arguments are null.
        ModuleNavigator.openModule(this, item.key, null, null, null)
    }

    /** The summary and net revenue period: a label of zsm_net_revenue_subs_summary_filters picks it. */
    inner class SummaryController {
        fun setSelectedFilter(filterName: String, reload: Boolean) {
            val position = resources.getStringArray(R.array.zsm_net_revenue_subs_summary_filters).indexOf(filterName)
            // indexOf gives -1 for an unknown label, so nothing changes; if the label sits at
            // index 2 while selectedPeriod is 0, it becomes 2 and reports reload.
            if (position >= 0 && position != selectedPeriod) {
                selectedPeriod = position
                // With reload false, cached copies may be shown first.
                loadReports(reload)
            }
        }
    }
}
