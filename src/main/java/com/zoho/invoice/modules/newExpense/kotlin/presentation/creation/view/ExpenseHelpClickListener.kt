/*
 * Shared click listener where kind picks both the target type and the response. It can run the
 * expense fragment's action handler, run the subscription details header action, show a help
 * message for the add-on code, or open the dialer from the business dashboard. Each branch casts
 * target without checking, so kind and target must agree.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.Intent
import android.net.Uri
import android.view.View
import app.banner.BusinessDashboardFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import modules.product.create.CreateAddonActivity
import modules.subscription.details.SubscriptionDetailsFragment

class ExpenseHelpClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as ExpenseFragment
                fragment.onActionClicked()
            }

            1 -> {
                val fragment = target as SubscriptionDetailsFragment
                fragment.onHeaderActionClicked()
            }

            2 -> {
                val context = target as CreateAddonActivity
                DialogUtils.showMessageDialog(context, context.getString(R.string.zsm_android_addon_code_help_text))
            }

            else -> {
                val fragment = target as BusinessDashboardFragment
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call, so no call permission is required.
                val help = Intent(Intent.ACTION_DIAL)
                help.setData(Uri.parse("tel:18005550199"))
                fragment.mActivity!!.startActivity(help)
            }
        }
    }
}
