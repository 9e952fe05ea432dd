/*
 * On a tap, sends the chart type and the ChartFilter at the captured position to the parent
 * fragment manager under dashboardFragFilterKey, then dismisses the sheet.
 */
package modules.dashboard.presentation

import android.view.View

import androidx.core.os.bundleOf

internal class FilterItemClickListener(
    private val fragment: ChartFilterBottomSheet,
    private val adapter: ChartFilterBottomSheet.FilterAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.parentFragmentManager.setFragmentResult(
            "dashboardFragFilterKey",
            bundleOf(
                "chartType" to fragment.chartType,
                "selectedFilter" to adapter.chartFilters[position]
            )
        )
        fragment.dismiss()
    }
}
