/*
 * Routes a click by the integer type given at construction and casts data to the matching host: 0
 * opens the vendors module from the payment activity, 1 finishes the exception list's activity,
 * and any other value turns on the plan details validity switch.
 */
package app.payvia.listeners

import android.os.Bundle
import android.view.View
import app.navigation.ModuleNavigator
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import exceptionlist.ExceptionListFragment
import util.PlanDetailsFragment

class MultiActionClickListener(
    private val type: Int,
    private val data: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (data as PayViaICICIActivity).let {
                ModuleNavigator.openModuleWithDefaults(
                    it,
                    "vendors",
                    Bundle().apply {
                        putBoolean("is_from_transaction", true)
                        putString("source", "from_pay_via_icici")
                    },
                    32
                )
            }
            1 -> (data as ExceptionListFragment).let {
                it.mActivity.finish()
            }
            else -> (data as PlanDetailsFragment).let {
                it.binding?.validitySwitch?.isChecked = true
            }
        }
    }
}
