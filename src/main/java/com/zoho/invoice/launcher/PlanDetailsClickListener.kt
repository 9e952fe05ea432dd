/*
 * Dispatches a click by actionId: 0 opens the demo-request sheet from GSFragmentActivity, 1 hides
 * the sales report filter bottom sheet, and any other value switches SelectPlanFragment from its
 * short plan view to the full summary of the selected plan. In that summary, the associate-tags
 * and transaction-revenue rows follow stored preferences, while the setup-fee and footer or
 * divider rows follow the plan's own values.
 */
package com.zoho.invoice.launcher

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.help.ScheduleDemoRequestSheet
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import modules.reports.sales.SalesReportsActivity
import modules.subscription.model.Plan
import app.subscription.ui.SelectPlanFragment

class PlanDetailsClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val activity = target as GSFragmentActivity
                val fragment = ScheduleDemoRequestSheet()
                fragment.arguments = bundleOf("supportRequestType" to 2)
                fragment.show(activity.supportFragmentManager, "")
            }
            1 -> {
                val activity = target as SalesReportsActivity
                activity.mReportsFilterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            else -> (target as SelectPlanFragment).apply {
                // The remove button is hidden while the name layout and summary replace the short
                // view.
                contentBinding?.planNameText?.text = mPstr.selectedPlan?.name
                contentBinding?.removePlanButton?.visibility = View.GONE
                contentBinding?.planNameLayout?.visibility = View.VISIBLE
                contentBinding?.planShortView?.visibility = View.GONE
                contentBinding?.planSummaryLayout?.visibility = View.VISIBLE

                // Like transaction revenue below, this row is only ever made visible here, never
                // hidden.
                if (PreferenceUtil.canShowAssociateTags(mPstr.mSharedPreference))
                    contentBinding?.associateTagsText?.visibility = View.VISIBLE

                // A hard cast, so this throws if selectedPlan is null or not a Plan.
                val plan = mPstr.selectedPlan as Plan
                // The setup-fee row shows only for a positive fee; a fee of 0 hides it.
                if (plan.setup_fee > 0)
                    contentBinding?.setupFeeSummaryLayout?.visibility = View.VISIBLE
                else
                    contentBinding?.setupFeeSummaryLayout?.visibility = View.GONE

                // A plan with addons hides the footer; with no addons or a null list, the divider
                // is hidden instead.
                if ((plan.addons?.size ?: 0) > 0)
                    binding?.footerView?.visibility = View.GONE
                else
                    binding?.dividerView?.visibility = View.GONE
                if ((plan.addons?.size ?: 0) > 0)
                    binding?.footerView?.visibility = View.GONE
                else
                    binding?.dividerView?.visibility = View.GONE

                // Only shown when the stored preference allows transaction revenue.
                if(PreferenceUtil.canShowTransactionRevenue(mPstr.mSharedPreference))
                    contentBinding?.transactionRevenueLayout?.visibility = View.VISIBLE

            }
        }
    }
}
