/*
 * Handles a dialog button by kind. Kind 0 finishes an ExpensePreferencesActivity. Any other kind
 * closes the subscription overview screen and asks the presenter's request controller for the
 * renewal page. The target is cast to the type its kind needs, so a mismatched pair throws
 * ClassCastException.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import modules.subscription.details.overview.SubscriptionOverviewFragment

// kind 0 closes ExpensePreferencesActivity; any other kind requests the renewal page
// of the subscription shown in SubscriptionOverviewFragment.
class ExitOrRenewClickHandler(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val expensePreferencesActivity = target as ExpensePreferencesActivity
                expensePreferencesActivity.finish()
            }
            else -> {
                val subscriptionOverviewFragment = target as SubscriptionOverviewFragment
                val subs = subscriptionOverviewFragment.mPstr.subscriptionDetails
                val presenter = subscriptionOverviewFragment.mPstr
                presenter.getMView()?.closeScreen()
                val mAPIApiRequestController = presenter.getMAPIRequestController()
                // The !! throws when the subscription has no id, and then no request is sent. A
                // missing renewal hosted page sends an empty page id instead.
                val subscription_id = subs.subscription_id!!
                val str = subs.renewalHostedPage
                mAPIApiRequestController.sendRequest(
                    110,
                    subscription_id,
                    "&formatneeded=true",
                    null, null, str?.decrypted_hosted_page_id ?: ""
                )
            }
        }
    }
}
