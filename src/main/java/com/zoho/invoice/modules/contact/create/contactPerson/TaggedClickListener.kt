/*
 * Sends a view click to one of six screens, chosen by the type code, and casts the target to the
 * matching fragment or chart. Codes 0 to 4 do the following: dismiss the add-contact-person sheet,
 * set up the invite form's mobile spinner, open a chart filter sheet, reload comments or history,
 * and start the email screen for a payment method request. Every other code opens the tax
 * exemption dialog for a subscription. A target that doesn't match its type fails the cast with an
 * exception.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonBottomSheetFragment
import android.content.Intent
import android.view.View
import cards.CardBottomSheetFragment
import modules.dashboard.topexpenses.DashboardTopExpensesChart
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import comments.CommentsBaseFragment
import modules.dashboard.presentation.ChartFilterBottomSheet
import app.subscription.ui.SubscriptionEditFragment

class TaggedClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as AddContactPersonBottomSheetFragment
                 fragment.dismiss()
            }
            1 -> {
                val fragment = target as InviteUserFragment
                fragment.setupMobileSpinner()
            }
            2 -> {
                val chart = target as DashboardTopExpensesChart
                AnalyticsTracker.trackEvent("top_expense_filter_change", "new_dashboard")
                val chartFilterBottomSheet = ChartFilterBottomSheet.ChartFilterBottomSheetBuilder
                    .newInstance(
                        2,
                        v!!.tag.toString()
                    )
                chartFilterBottomSheet.show(
                    chart.fragment.childFragmentManager,
                    "expenseChartFilterBottomSheetFragment"
                )
            }
            3 -> {
                val fragment = target as CommentsBaseFragment<*, *>
                fragment.loadCommentsOrHistoryForTransaction()
            }
            4 -> {
                val fragment = target as CardBottomSheetFragment
                val intent = Intent(fragment.mActivity, EmailTransactionActivity::class.java)
                intent.putExtra("entity", "request_pmt_method")
                intent.putExtra("entity_id", fragment.arguments?.getString("contact_id"))
                intent.putExtra("contact_name", fragment.arguments?.getString("contact_name"))
                // The screen is started through the fragment's result launcher, so its result
                // comes back to the card sheet.
                fragment.launcher.launch(intent)
            }
            else -> {
                val fragment = target as SubscriptionEditFragment
                val plan = fragment.getEditState().plan
                // Passes the plan's current exemption code, or null when the edit state has no
                // plan.
                fragment.showTaxExemptionDialog(plan?.tax_exemption_code, true)
            }
        }
    }
}
