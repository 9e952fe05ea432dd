/*
 * Handles taps on dashboard summary elements by the type chosen at construction. One branch opens
 * a chart filter sheet, one opens the withheld tax amount sheet from a payment form, and the rest
 * open the customers module.
 */
package app.dashboard.widgets

import android.os.Bundle
import android.view.View
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import modules.dashboard.presentation.ChartFilterBottomSheet
import payment.CreatePaymentFragment
import ui.sheet.TdsAmountBottomSheet

/**
 * Same type-to-target contract as ModuleClickListener: 0 IncomeExpenseChartController, 1
 * CreatePaymentFragment, otherwise BusinessDashboardFragment.
 */
class SummaryClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> expenseSummaryModuleClick(v)
            1 -> summaryModuleClick()
            else -> customerModuleClick()
        }
    }

    private fun expenseSummaryModuleClick(view: View){
        val expenseSummaryChart = target as IncomeExpenseChartController
        // The sheet is built from the value 6 and the tapped view's tag as a string. It is shown
        // on the child fragment manager of the chart's fragment.
        val subsSummaryFilterBottomSheetFragment = ChartFilterBottomSheet.ChartFilterBottomSheetBuilder
            .newInstance(6, view.tag.toString())
        subsSummaryFilterBottomSheetFragment.show(expenseSummaryChart.fragment.childFragmentManager, "subsSummaryFilterBottomSheetFragment")
    }

    private fun summaryModuleClick() {
        val createFragment = target as CreatePaymentFragment
        val bundle = Bundle().apply {
            putString(
                "flat_amount",
                createFragment.mPresenter.paymentDetails?.taxAmountWithHeld
            )
            putString("currency_code", createFragment.mPresenter.currencyCode)
        }
        val prevFrag = createFragment.childFragmentManager.findFragmentByTag("flat_amount")
        // The lookup by tag stops a repeated tap from stacking a second sheet while one is
        // showing. A sheet that is found but not visible does not block a new one under the same
        // tag.
        if (prevFrag == null || !prevFrag.isVisible) {
            val frag = TdsAmountBottomSheet().apply {
                arguments = bundle
            }
            frag.show(createFragment.childFragmentManager, "flat_amount")
        }
    }

    private fun customerModuleClick() {
        val mInstance = target as BusinessDashboardFragment
        ModuleNavigator.openModuleInPane(null, "customers", mInstance)
    }
}
