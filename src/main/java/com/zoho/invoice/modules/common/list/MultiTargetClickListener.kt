/*
 * Maps a click to an action on target chosen by clickType: 0 shows the list's loading indicator, 2
 * runs a demo-organization check on the expense details screen, 3 triggers the subscription
 * details action, and any other value, 1 included, shows a product help message dialog.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsCallback
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import modules.product.create.CreateProductActivity
import modules.subscription.details.SubscriptionDetailsFragment

class MultiTargetClickListener(
    private val target: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> (target as ListFragment).showLoadingIndicator(true)
            2 -> {
                val activity = target as ExpenseDetailsActivity
                activity.checkForDemoOrgAndProceed(true, ExpenseDetailsCallback())
            }
            3 -> (target as SubscriptionDetailsFragment).onDetailsActionClick()
            else -> {
                val activity = target as CreateProductActivity
                DialogUtils.showMessageDialog(activity, activity.getString(R.string.zsm_product_admin_mail_hlp))
            }
        }
    }
}
