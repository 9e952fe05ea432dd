/*
 * Builds the dashboard's subscription metrics section. It fills in the header, shows and sets up
 * one chart card for each metric the user has permission for, and keeps one date-period filter in
 * step across all of them. The init block sets up the header and cards, registers LiveData
 * observers on the view model, then calls applySelectedFilter once without an API fetch. A
 * dropdown tap takes a label from the view model and stores it in the dropdown's text and tag
 * through updateSelectedFilterText. That tag is the shared state applySelectedFilter reads to turn
 * the label into a period key and request data for every card.
 */
package dashboard.chart

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.zoho.zsm.R
import databinding.SubscriptionMetricsLayoutBinding
import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.DashboardViewModel
import permissions.PermissionChecker

class SubscriptionMetricsController(
    val subscriptionMetricsLayoutBinding: SubscriptionMetricsLayoutBinding,
    val vm: DashboardViewModel,
    val fragmentInstance: DashboardFragment,
    val defaultChartFilter: String
) {

    /**
     * Starts as defaultChartFilter and follows each dropdown change, but applySelectedFilter reads
     * the dropdown tag, not this field.
     */
    var selectedFilter: String = ""
    val context = fragmentInstance.requireContext()

    /**
     * Read once at construction. Only the MRR, ARPU and LTV cards depend on this flag; active
     * subscribers and churn depend on permissions alone.
     */
    val isMrrV3Enabled = context.getSharedPreferences(
        "ServicePrefs", Context.MODE_PRIVATE
    ).getBoolean("is_mrr_v3_enabled", false)

    /**
     * Each card stays null when its permission or the flag rules it out, so all later access uses
     * safe calls.
     */
    var mrrChart: SummaryChartCard? = null
    var activeSubscribersChart: TrendChartCard? = null
    var arpuChart: CategoryChartCard? = null
    var ltvChart: ProfitChartCard? = null
    var churnRateChart: RevenueChartCard? = null

    init {
        selectedFilter = defaultChartFilter

        subscriptionMetricsLayoutBinding.root.isVisible = true
        subscriptionMetricsLayoutBinding.headerLayout.title.apply {
            text = context.getString(R.string.zb_dash_subs_metrics)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_dash_subscription_metrics, 0, 0, 0
            )
        }
        // Passing false stores the default label in the tag without fetching, so the
        // applySelectedFilter call at the end of init finds it.
        updateSelectedFilterText(selectedFilter, false)

        // Visibility is set here and the cards are built further down, both under the same checks,
        // so every visible card also gets a controller.
        if (isMrrV3Enabled) {
            if (PermissionChecker.hasPermission(context, "mrr")) {
                subscriptionMetricsLayoutBinding.mrrChartLayout.root.isVisible = true
            }
            if (PermissionChecker.hasPermission(context, "arpu")) {
                subscriptionMetricsLayoutBinding.arpuChartCard.root.isVisible = true
            }
            if (PermissionChecker.hasPermission(context, "ltv")) {
                subscriptionMetricsLayoutBinding.ltvChartCard.root.isVisible = true
            }
        }
        if (PermissionChecker.hasPermission(context, "active_customers")) {
            subscriptionMetricsLayoutBinding.activeSubscribersChartCard.root.isVisible = true
        }
        if (PermissionChecker.hasPermission(context, "user_churn")) {
            subscriptionMetricsLayoutBinding.churnRateCommonChartCard.root.isVisible = true
        }

        // The label returned by the bottom sheet is passed with true, so every existing card
        // requests data for the new period.
        subscriptionMetricsLayoutBinding.headerLayout.filterDropdown.setOnClickListener {
            updateSelectedFilterText(vm.showBottomSheetFilter(), true)
        }

        if (isMrrV3Enabled) {
            if (PermissionChecker.hasPermission(context, "mrr")) {
                mrrChart = SummaryChartCard(subscriptionMetricsLayoutBinding.mrrChartLayout, vm, fragmentInstance)
            }
            if (PermissionChecker.hasPermission(context, "arpu")) {
                arpuChart = CategoryChartCard(subscriptionMetricsLayoutBinding.arpuChartCard, vm, fragmentInstance).apply {
                    // This initial key is overwritten by applySelectedFilter at the end of init.
                    selectedFilterKey = context.getString(R.string.daterange_thisyear)
                    // Every card built in this block adds one to flowIndicator, so its final value
                    // depends on how many permissions passed.
                    viewModel.flowIndicator++
                    binding.header.apply {
                        title.text = context.getString(R.string.zb_dash_arpu)
                        advanceFilter.visibility = View.GONE
                    }
                    binding.loadingState.chartView.setOnClickListener {
                        viewModel.showBottomSheetFilter()
                    }
                    // Bound to the fragment's view lifecycle, so updates reach setupViews only
                    // while the view exists.
                    viewModel.arpu.observe(fragment.viewLifecycleOwner) { data ->
                        setupViews(data)
                    }
                }
            }
            if (PermissionChecker.hasPermission(context, "ltv")) {
                ltvChart = ProfitChartCard(subscriptionMetricsLayoutBinding.ltvChartCard, vm, fragmentInstance).apply {
                    selectedFilterKey = context.getString(R.string.daterange_thisyear)
                    viewModel.flowIndicator++
                    binding.header.apply {
                        title.text = context.getString(R.string.zb_dash_ltv)
                        advanceFilter.visibility = View.GONE
                    }
                    binding.loadingState.chartView.setOnClickListener {
                        viewModel.showBottomSheetFilter()
                    }
                    viewModel.ltv.observe(fragment.viewLifecycleOwner) { data ->
                        setupViews(data)
                    }
                }
            }
        }
        if (PermissionChecker.hasPermission(context, "active_customers")) {
            activeSubscribersChart = TrendChartCard(subscriptionMetricsLayoutBinding.activeSubscribersChartCard, vm, fragmentInstance).apply {
                selectedFilterKey = context.getString(R.string.daterange_thisyear)
                viewModel.flowIndicator++
                binding.header.apply {
                    title.text = context.getString(R.string.zsm_dashboard_active_subscriptions)
                    advanceFilter.visibility = View.GONE
                }
                binding.loadingState.chartView.setOnClickListener {
                    viewModel.showBottomSheetFilter()
                }
                viewModel.activeSubscribers.observe(fragment.viewLifecycleOwner) { data ->
                    setupViews(data)
                }
            }
        }
        if (PermissionChecker.hasPermission(context, "user_churn")) {
            churnRateChart = RevenueChartCard(subscriptionMetricsLayoutBinding.churnRateCommonChartCard, vm, fragmentInstance).apply {
                selectedFilterKey = context.getString(R.string.daterange_thisyear)
                viewModel.flowIndicator++
                binding.header.apply {
                    title.text = context.getString(R.string.zb_dash_churn_rate)
                    advanceFilter.visibility = View.GONE
                }
                binding.loadingState.chartView.setOnClickListener {
                    viewModel.showBottomSheetFilter()
                }
                viewModel.churnRate.observe(fragment.viewLifecycleOwner) { data ->
                    setupViews(data)
                }
            }
        }
        // Runs after every permitted card exists, so each one gets the same starting period.
        applySelectedFilter(false)
    }

    fun applySelectedFilter(isFetchFromApi: Boolean) {
        // Falls back to defaultChartFilter when the tag is null or not a String.
        val displayedText = subscriptionMetricsLayoutBinding.headerLayout.filterDropdown.tag as? String ?: defaultChartFilter
        val filterKeys = context.resources.getStringArray(R.array.zsm_sub_metrics_filter_keys)
        val filters = context.resources.getStringArray(R.array.zsm_sub_metrics_filters)
        // Maps the displayed filter label to its key, falling back to the first key when unknown
        val period = filterKeys.getOrNull(
            filters.indexOf(displayedText)
        ) ?: run {
            // Example: a label at index 1 of filters gives filterKeys[1]. An unknown label gives
            // indexOf -1, getOrNull returns null, and this block logs the label and uses the first
            // key. A key array shorter than filters falls back the same way.
            vm.logFilterSelection(displayedText)
            // Throws if the key array is empty.
            filterKeys[0]
        }
        // Each non-null card gets the same period key and triggers its own view-model load with
        // the same fetch flag.
        activeSubscribersChart?.apply {
            selectedFilterKey = period
            viewModel.getActiveSubscribers(period, isFetchFromApi)
        }
        arpuChart?.apply {
            selectedFilterKey = period
            viewModel.getARPU(period, isFetchFromApi)
        }
        churnRateChart?.apply {
            selectedFilterKey = period
            viewModel.getChurnRate(period, isFetchFromApi)
        }
        ltvChart?.apply {
            selectedFilterKey = period
            viewModel.getLTV(period, isFetchFromApi)
        }
        // The MRR card stores the period in its own period field rather than selectedFilterKey.
        mrrChart?.apply {
            // Inside apply, the unqualified period on the right is the local key computed above;
            // this. targets the card's own property.
            this.period = period
            viewModel.getMRR(period, isFetchFromApi)
        }
    }

    /**
     * The tag must be set before applySelectedFilter runs, because that method reads the label
     * from the tag; selectedFilter is only updated after the fetch has been requested.
     */
    fun updateSelectedFilterText(selectedFilterText: String, isFetchFromApi: Boolean) {
        subscriptionMetricsLayoutBinding.headerLayout.filterDropdown.apply {
            text = selectedFilterText
            tag = selectedFilterText
        }
        if (isFetchFromApi) {
            applySelectedFilter(isFetchFromApi = true)
        }
        selectedFilter = selectedFilterText
    }

}
