/*
 * Routes a fragment result to one of two fragment types chosen by targetType. For TARGET_DASHBOARD
 * it reads the chosen ChartFilter and the chart type from the bundle and passes the filter name to
 * the matching dashboard controller. Any other targetType casts the target to
 * ExceptionListFragment and loads more only when the request key is resultOk.
 */
package modules.dashboard.presentation

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import com.zoho.invoice.base.BaseFragment

import exceptionlist.ExceptionListFragment

import modules.dashboard.network.model.ChartFilter

internal class FilterResultListener(
    private val target: BaseFragment,
    private val targetType: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (targetType) {
            TARGET_DASHBOARD -> {
                val fragment = target as DashboardFragment
                // These are the keys that FilterItemClickListener puts in its bundle.
                val selectedFilter = result.getSerializable("selectedFilter") as ChartFilter
                // Chart types with no branch here, such as 3 and 7, change nothing, and null
                // controllers are skipped.
                when (result.getInt("chartType")) {
                    6 -> {
                        fragment.subscriptionSummaryController?.setSelectedFilter(selectedFilter.filterName, true)
                    }
                    2 -> {
                        fragment.topExpensesController?.applyFilterSelection(selectedFilter.filterName)
                        fragment.topExpensesController?.isFilterChanged = true
                    }
                    1 -> {
                        fragment.incomeVsExpensesController?.setSelectedFilter(selectedFilter.filterName, true)
                    }
                    4 -> {
                        fragment.netRevenueController?.setSelectedFilter(selectedFilter.filterName, true)
                    }
                    5 -> {
                        fragment.subscriptionMetricsController?.updateSelectedFilterText(selectedFilter.filterName, true)
                    }
                }
            }
            else -> {
                val fragment = target as ExceptionListFragment
                if (requestKey == "resultOk") fragment.loadMore()
            }
        }
    }

    private companion object {
        const val TARGET_DASHBOARD = 0
    }
}
