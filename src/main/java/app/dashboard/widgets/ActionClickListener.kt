/*
 * Handles taps on dashboard action buttons by switching on the type passed in and casting target
 * to the class that branch needs. One branch reloads the income-expense chart, one opens a link
 * taken from the tapped view's tag, and the rest open the vendors module.
 */
package app.dashboard.widgets

import android.view.View
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import com.zoho.invoice.util.IntentUtil
import modules.subscription.actions.advPayment.RecordAdvancePaymentBottomSheetFragment

/**
 * type 0 expects IncomeExpenseChartController, 1 RecordAdvancePaymentBottomSheetFragment, any other value
 * BusinessDashboardFragment; a mismatch throws ClassCastException.
 */
class ActionClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> expenseSummaryActionClick()
            1 -> recordAdvPayActionClick(v)
            else -> vendorActionClick()
        }

    }

    private fun expenseSummaryActionClick(){
        val expenseSummaryChart = target as IncomeExpenseChartController
        expenseSummaryChart.loadFilteredData(true)
    }

    private fun recordAdvPayActionClick(view: View){
        val fragment = target as RecordAdvancePaymentBottomSheetFragment
        try {
            // The URL is whatever the tapped view carries as its tag, turned to a string.
            // requireActivity throws when the fragment is detached, and that exception also lands
            // in the catch below.
            fragment.requireActivity().let { IntentUtil.openCustomTab(it, view.tag.toString()) }
        }catch (ee:Exception){
            // Failures while opening the link are ignored
        }
    }

    private fun vendorActionClick() {
        val mInstance = target as BusinessDashboardFragment
        ModuleNavigator.openModuleInPane(null, "vendors", mInstance)
    }
}
