/*
 * Drives the dashboard's top-expenses card. The constructor sets up the header, the filter label
 * and the click handlers, observes the view model's top-expenses data and requests the first load.
 * The chosen period is kept as the filter label's text and tag: setFilterText writes it, and
 * applySelectedFilter reads it back, maps the title to a request key and asks the view model to
 * fetch. showLoading switches between shimmer placeholders and content, and legnd rebuilds the
 * legend rows. setFilterText must run before applySelectedFilter, because the key comes from the
 * tag it sets.
 */
package modules.dashboard.topexpenses

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zoho.finance.util.FunctionCallback
import com.zoho.invoice.clientapi.expenses.Expensesbycategory
import com.zoho.invoice.handler.dialog.DialogClickListener
import com.zoho.invoice.modules.contact.create.contactPerson.TaggedClickListener
import com.zoho.zsm.R
import app.databinding.DashboardTopExpensesChartBinding
import app.databinding.DashboardTopExpensesLegendLoaderLayoutBinding
import app.databinding.ExpenseLegendItemBinding
import app.databinding.InsetLayoutBinding
import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.BaseDashboardViewModel
import modules.dashboard.viewmodel.DashboardViewModel
import util.FeatureAccess

class DashboardTopExpensesChart(
    val dashboardTopExpensesChartBinding: DashboardTopExpensesChartBinding,
    viewModel: DashboardViewModel,
    val fragment: DashboardFragment,
    val dashboardBinding: InsetLayoutBinding,
    val defaultChartFilter: String
) {
    /**
     * Holds the same object as the constructor argument. Inside init, the name viewModel resolves
     * to the DashboardViewModel parameter, not to this property.
     */
    val viewModel: BaseDashboardViewModel = viewModel
    /**
     * requireContext throws if the fragment is not attached, so the chart may only be built while
     * it is.
     */
    val context = fragment.requireContext()
    /**
     * Number of loader rows legnd adds while loading; a count of zero adds none.
     */
    var loaderCount = 0
    var total = 0.0
    var hasLoaded = false
    var selectedFilter = ""
    /** Set once the user has picked a period in the filter sheet. */
    var isFilterChanged = false

    init {
        selectedFilter = defaultChartFilter
        // Counts each construction of a chart on the view model.
        viewModel.topExpensesFlippedTime++

        dashboardTopExpensesChartBinding.rootView.visibility = View.VISIBLE
        val filterBinding = dashboardTopExpensesChartBinding.filterBinding
        // The header section is shown only when the expenses module is accessible.
        val isFinanceModuleEnabled = FeatureAccess.canAccessModule(context, "expenses")
        dashboardTopExpensesChartBinding.headerSection.sectionView.visibility =
            if (isFinanceModuleEnabled) View.VISIBLE else View.GONE
        if ("com.example.subscriptions" == "com.example.billing"){
            val cardView = dashboardTopExpensesChartBinding.cardView
            cardView.setPadding(0, 0, 0, cardView.resources.getDimensionPixelSize(R.dimen.zf_size_20dp))
            cardView.setBackgroundResource(R.drawable.dashboard_rounder_corner_white_stroke)
        }

        filterBinding.charTitle.apply {
            text = this@DashboardTopExpensesChart.context.getString(R.string.zb_dash_top_expenses)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dash_top_expenses, 0, 0, 0)
        }
        // This must come before applySelectedFilter on the line below, since that call reads the
        // tag this sets.
        setFilterText(selectedFilter)
        filterBinding.selectedFilter.setOnClickListener(TaggedClickListener(this, 2))
        dashboardTopExpensesChartBinding.headerSection.sectionView.setOnClickListener(DialogClickListener(this, 2))

        viewModel.topExpensesData.observe(fragment.viewLifecycleOwner, Observer { FunctionCallback(this, 2)(it) })
        applySelectedFilter(false)
    }

    /**
     * The title is looked up in the titles array, and the key at the same index is used. For
     * example, a tag equal to titles[2] sends keys[2]. If the title is missing, indexOf gives -1,
     * getOrNull gives null, the title is logged, and keys[0] is sent instead. The flag is passed
     * through unchanged: init passes false and applyFilterSelection passes true.
     */
    fun applySelectedFilter(flag: Boolean) {
        // Retrieve the tag from selectedFilter, defaulting to defaultChartFilter if null.
       val fil = dashboardTopExpensesChartBinding.filterBinding.selectedFilter.tag as? String ?: defaultChartFilter

        // Define keys and titles arrays from resources
        val keys = context.resources.getStringArray(R.array.zb_zi_top_expenses_filter_keys)
        val titles = context.resources.getStringArray(R.array.zb_zi_top_expenses_filters)

        // Look up the key at the index of the filter in the 'titles' array.
        // If there is no matching key, pass the filter to the view model, then default to the first key.
        val key = keys.getOrNull(titles.indexOf(fil))
        if(key == null){
            viewModel.logFilterSelection(fil)
        }
        val keyValue = key ?: keys[0]

        // Load the top expenses for the resolved key and flag.
        viewModel.getTopExpensesList(keyValue, flag)
    }

    @SuppressLint("SetTextI18n")
    fun legnd(list: List<Expensesbycategory> = emptyList(), isLoading: Boolean = false) {
        val parent = dashboardTopExpensesChartBinding.contentBinding.legendContainer
        // The container is cleared first so that repeated calls replace the rows rather than
        // stacking them.
        parent.removeAllViews()

        if (isLoading) {
            repeat(loaderCount) {
                val loaderBinding = DashboardTopExpensesLegendLoaderLayoutBinding.inflate(fragment.layoutInflater)
                parent.addView(loaderBinding.root)
            }
        } else {
            for (item in list) {
                val legendBinding = ExpenseLegendItemBinding.inflate(fragment.layoutInflater)
                // Each item's color is read as a color resource id.
                legendBinding.pieChartLegendIcon.imageTintList = ContextCompat.getColorStateList(context, item.color)
                legendBinding.pieChartLegendLabel.text = item.account_name
                // Formats with two decimals in the default locale, so 12.5 shows as "12.50%", and
                // the separator follows the locale.
                val percentage = String.format("%.2f", item.percentage)
                legendBinding.pieChartLegendPercentage.text = "$percentage%"
                legendBinding.pieChartLegendAmount.text = item.expense_amount_formatted
                parent.addView(legendBinding.root)
            }
        }
    }


    /**
     * While loading, the header, placeholder and optional view are hidden and the shimmers are
     * shown; otherwise the reverse.
     */
    fun showLoading(isLoading: Boolean) {
        with(dashboardTopExpensesChartBinding) {
            val contentBinding = dashboardTopExpensesChartBinding.contentBinding
            contentBinding.contentRoot.visibility = View.VISIBLE
            val loaderBinding = contentBinding.loaderBinding

            listOf(
                headerSection.sectionLayout,
                loaderBinding.placeholder,
                contentBinding.optionalView
            ).forEach {
                it.visibility = if (isLoading) View.GONE else View.VISIBLE
            }

            listOf(
                loaderBinding.shimmer,
                contentBinding.shimmerFrame
            ).forEach {
                it.visibility = if (isLoading) View.VISIBLE else View.GONE
            }

            // Handle legend population based on loading state
            legnd(isLoading = isLoading)
        }
    }

    /** A period picked in the filter sheet: shown in the header, then its expenses fetched anew. */
    fun applyFilterSelection(filterName: String) {
        setFilterText(filterName)
        applySelectedFilter(true)
    }

    /**
     * The text and the tag get the same title, and selectedFilter mirrors it.
     */
    fun setFilterText(selectedFilterText: String) {
        with(dashboardTopExpensesChartBinding.filterBinding.selectedFilter) {
            this.text = selectedFilterText
            tag = selectedFilterText
        }
        selectedFilter = selectedFilterText
    }
}
