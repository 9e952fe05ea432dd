/*
 * One click listener shared by four screens, where kind chooses both how target is cast and what
 * happens. The choices are the expense fragment's action handler, a postpone dialog for a
 * subscription, the tag picker for an add-on, or a feedback email from the business dashboard.
 * Kind and target must agree, because each branch casts without checking.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.banner.BusinessDashboardFragment
import com.zoho.invoice.ui.AssociateTagActivity
import com.zoho.invoice.util.IntentUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import modules.product.create.CreateAddonActivity
import modules.subscription.details.SubscriptionDetailsFragment
import subscription.postpone.PostponeSubscriptionFragment

class ExpenseActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as ExpenseFragment
                fragment.onActionClicked()
            }

            1 -> {
                val fragment = target as SubscriptionDetailsFragment
                val mPstr = fragment.presenter
                val details = mPstr.subscriptionDetails
                // The current subscription details reach the dialog as its arguments, under the
                // detailsObj key.
                val args = bundleOf("detailsObj" to details)

                val dialogFragment = PostponeSubscriptionFragment()
                dialogFragment.arguments = args
                // The dialog is shown through the details fragment's child fragment manager, so it
                // belongs to that fragment rather than to the activity.
                dialogFragment.show(fragment.childFragmentManager, "")
            }

            2 -> {
                val activity = target as CreateAddonActivity
                // The activity's result launcher starts the picker, so the picker's result returns
                // to the callback registered on the activity.
                activity.activityLauncher.launch(Intent(activity, AssociateTagActivity::class.java).apply {
                    // The tags extra is added only when the add-on and its tag list are both
                    // non-null; otherwise the picker opens without it.
                    activity.presenter.lineItemEditPage?.addon?.tags?.apply { putExtra("tags", activity.presenter.lineItemEditPage?.addon?.tags) }
                })
            }

            else -> {
                val fragment = target as BusinessDashboardFragment
                // The subject is formatted with the selected organization ID.
                IntentUtil.sendFeedbackEmail(fragment.mActivity, fragment.getString(R.string.bankbiz_sdk_feedback_subject, InvoiceUtil.getSelectedOrgId(fragment.mActivity)), fragment.getString(R.string.zohofinance_android_common_feedback))
            }
        }
    }
}
