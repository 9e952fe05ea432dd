/*
 * Dispatches taps on dashboard module links by the type given at construction, casting target to
 * match. One branch expands the expense details in place. One switches the advance-payment sheet
 * to a loading view and requests the customer's payments. The rest open the delivery challans
 * module.
 */
package app.dashboard.widgets

import android.view.View
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import com.zoho.finance.clientapi.core.ApiRequestHelper
import modules.subscription.actions.advPayment.RecordAdvancePaymentBottomSheetFragment

/**
 * type selects the action, and target must be of the class that action casts to: 0
 * IncomeExpenseChartController, 1 RecordAdvancePaymentBottomSheetFragment, anything else
 * BusinessDashboardFragment.
 */
class ModuleClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> expenseSummaryModuleClick(v)
            1 -> advancePaymentModuleClick()
            else -> deliveryChallansModuleClick()
        }
    }

    private fun expenseSummaryModuleClick(view: View){
        // The tapped control hides itself once the details are shown, and nothing here shows it
        // again.
        view.visibility = View.GONE
        val expenseSummaryChart = target as IncomeExpenseChartController
        expenseSummaryChart.layoutBinding.expenseDetailsLayout.visibility = View.VISIBLE
    }

    private fun advancePaymentModuleClick(){
        val recordAdvancePaymentBottomSheetFragment = target as RecordAdvancePaymentBottomSheetFragment
        recordAdvancePaymentBottomSheetFragment.mBinding.apply {
            selectOptionsLayout.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the payment form's space in the layout while the
            // progress bar shows.
            recordPaymentLayout.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }
        val sDetails = recordAdvancePaymentBottomSheetFragment.subscriptionDetails
        var cId = sDetails?.customer?.contact_id;
        // The customer's contact_id is preferred. When it is null or blank, for example an empty
        // string, the subscription's customer_id is used instead.
        if (cId.isNullOrBlank()) {
            cId = sDetails?.customer_id;
        }
        ApiRequestHelper.sendRequest(
            recordAdvancePaymentBottomSheetFragment.apiController,
            107,null,"&formatneeded=true&contact_id=$cId",
            null,null,"fromcontacts",null,"customerpayments"
        )
    }

    private fun deliveryChallansModuleClick(){
        val mInstance = target as BusinessDashboardFragment
        ModuleNavigator.openModuleInPane(null, "delivery_challan", mInstance)
    }
}
