/*
 * Sets up the dashboard card as an income, expense and receipts bar chart and requests its
 * profit-and-loss data through the view model. Construction configures the views, attaches
 * listeners and an observer that receive this controller, and then starts the first load. Those
 * collaborators call back into showLoadingState, setSelectedFilter and loadFilteredData. The
 * chosen filter is held as the text and tag of the header's selectedFilter view, and
 * loadFilteredData reads that tag to pick the period key. FilterAxisValueFormatter reads labels
 * and itemCount to label the x-axis.
 */
package app.dashboard.widgets

import android.view.View
import androidx.compose.foundation.text.selection.IncomeExpenseLoadingObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.BarEntry
import com.zoho.finance.util.dpToPx
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseMenuClickListener
import com.zoho.invoice.modules.settings.organizationProfile.ClickDispatcher
import com.zoho.zsm.R
import app.databinding.DashboardBinding
import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.DashboardViewModel
import app.dashboard.BarChartConfigurator

class IncomeExpenseChartController(
    val layoutBinding: DashboardBinding,
    private val viewModel: DashboardViewModel,
    val fragment: DashboardFragment,
    private val defaultFilter: String
) {
    /**
     * requireContext throws unless the fragment is attached, so the controller must be created
     * while it is.
     */
    private val context = fragment.requireContext()

    /**
     * FilterAxisValueFormatter treats 0 until itemCount as the valid axis positions that index
     * labels.
     */
    var itemCount = 0
    private var barWidth = 0f
    private var groupSpace = 0f
    val labels = ArrayList<String>()
    private val legendLabels = ArrayList<String>()
    val incomeEntries = ArrayList<BarEntry>()
    val incomeLabels = ArrayList<String>()
    private val expenseEntries = ArrayList<BarEntry>()
    private val expenseLabels = ArrayList<String>()
    private val receiptEntries = ArrayList<BarEntry>()
    private val receiptLabels = ArrayList<String>()
    private var selectedFilter: String = defaultFilter

    init {
        viewModel.timerFlag++
        layoutBinding.surplusCard.visibility = View.VISIBLE
        val chartHeader = layoutBinding.chartHeader
        chartHeader.charTitle.apply {
            text = this@IncomeExpenseChartController.context.getString(R.string.income_expense_chart_title)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_dash_income_and_expense, 0, 0, 0
            )
        }
        // Passing false shows the filter without loading, since init ends with its own
        // loadFilteredData call.
        setSelectedFilter(selectedFilter, false)
        layoutBinding.chartTotalAmount.visibility = View.GONE
        layoutBinding.lineChart.visibility = View.GONE
        layoutBinding.cashAccrualToggleLayout.visibility = View.GONE
        layoutBinding.barChart.visibility = View.VISIBLE
        layoutBinding.expenseDetailsLayout.visibility = View.VISIBLE
        layoutBinding.receiptValues.incomeValues.visibility = View.VISIBLE
        layoutBinding.expenseValues.incomeTitle.apply {
            text = this@IncomeExpenseChartController.context.getString(R.string.zb_dash_expense_label)
            setTextColor(ContextCompat.getColor(this@IncomeExpenseChartController.context, R.color.zb_dash_overdue))
        }
        layoutBinding.incomeValues.incomeTitle.apply {
            text = this@IncomeExpenseChartController.context.getString(R.string.zb_dash_income_label)
            setTextColor(ContextCompat.getColor(this@IncomeExpenseChartController.context, R.color.zb_dash_chart_blue))
        }
        layoutBinding.receiptValues.incomeTitle.apply {
            text = this@IncomeExpenseChartController.context.getString(R.string.receipts)
            setTextColor(ContextCompat.getColor(this@IncomeExpenseChartController.context, R.color.zb_dash_pie_chart_color1))
        }
        // Only the top margin changes, to 15dp; reassigning layoutParams afterwards applies it.
        val params = layoutBinding.barChart.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            /* left = */ params.leftMargin,
            /* top = */ 15f.dpToPx(),
            /* right = */ params.rightMargin,
            /* bottom = */ params.bottomMargin
        )
        layoutBinding.barChart.layoutParams = params
        chartHeader.selectedFilter.setOnClickListener(ExpenseMenuClickListener(this, 3))
        layoutBinding.chartLoading.retryButton.setOnClickListener(
            ClickDispatcher(this, 2)
        )

        // viewLifecycleOwner throws if the fragment has no view, so construction must follow view
        // creation; the observation ends when that view is destroyed.
        viewModel.profitAndLossData.observe(fragment.viewLifecycleOwner, Observer(IncomeExpenseLoadingObserver(this, 2)))
        // Passing false lets the first request use cached data.
        loadFilteredData(false)
    }

    /**
     * Maps the displayed filter name to a period key by position, since filterNames and filterKeys
     * are parallel arrays; shouldLoad becomes ignoreCache.
     */
    fun loadFilteredData(shouldLoad: Boolean) {
        val currentFilterText =
            layoutBinding.chartHeader.selectedFilter.tag as? String ?: defaultFilter
        val filterKeys =
            context.resources.getStringArray(R.array.zb_zi_sales_vs_expense_filter_keys)
        val filterNames = context.resources.getStringArray(R.array.zb_zi_sales_vs_expense_filters)
        // indexOf gives -1 for an unknown name and getOrNull(-1) yields null, so the text is
        // logged and the request uses filterKeys[0].
        val period = filterKeys.getOrNull(
            filterNames.indexOf(currentFilterText)
        )

        // the filter text has no matching period key
        if (period == null) viewModel.logFilterSelection(currentFilterText)

        viewModel.getProfitAndLossResponse(
            filterBy = period ?: filterKeys[0], ignoreCache = shouldLoad
        )
    }

    fun showLoadingState(isLoading: Boolean) {
        // While loading, the real chart and value rows are hidden and a shimmer with a configured
        // placeholder chart is shown instead.
        if (isLoading) {
            layoutBinding.barChart.visibility = View.GONE
            layoutBinding.chartShimmerLayout.visibility = View.VISIBLE
            layoutBinding.expenseDetailsLayout.visibility = View.GONE
            BarChartConfigurator.configure(
                layoutBinding.dummyBarChart,
                7,
                context
            )
        } else {
            layoutBinding.barChart.visibility = View.VISIBLE
            layoutBinding.chartShimmerLayout.visibility = View.GONE
            layoutBinding.expenseDetailsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Updates the selected filter text and tag, optionally reloading data.
     */
    fun setSelectedFilter(selectedFilterText: String, shouldReload: Boolean) {
        // The tag written here is what loadFilteredData reads, so the view is updated before any
        // reload; the selectedFilter field is assigned last.
        layoutBinding.chartHeader.selectedFilter.apply {
            text = selectedFilterText
            tag = selectedFilterText
        }
        if (shouldReload) loadFilteredData(true)
        this.selectedFilter = selectedFilterText
    }
}
