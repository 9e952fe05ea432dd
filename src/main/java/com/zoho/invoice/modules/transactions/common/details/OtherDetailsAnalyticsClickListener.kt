/*
 * Logs the event under the "user_onboarding" category, then hands the action to the view model
 * with an empty second argument.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import com.zoho.finance.util.AnalyticsTracker

internal class OtherDetailsAnalyticsClickListener(private val fragment: OtherDetailsFragment, private val eventName: String, private val action: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackEvent(eventName, "user_onboarding")
        fragment.viewModel.handleAction(action, "")
    }
}
