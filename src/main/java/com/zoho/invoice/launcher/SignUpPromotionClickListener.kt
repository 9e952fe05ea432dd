/*
 * Click listener whose action depends on kind: 0 logs a sign-up event and opens sign-up from a
 * GSFragmentActivity, and any other value logs an event and opens a browser link chosen by the
 * module of a BillingPromotionFragment. The cast throws if target does not match kind.
 */
package com.zoho.invoice.launcher

import android.view.View
import com.zoho.finance.util.AnalyticsTracker
import app.navigation.ModuleNavigator
import app.billing.promotion.BillingPromotionFragment

class SignUpPromotionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as GSFragmentActivity
                AnalyticsTracker.trackEvent("sign_up_click", "signup_bottomsheet")
                ModuleNavigator.openSignUp(null, "procurement_explore_screen", activity)
            }

            else -> {
                val fragment = target as BillingPromotionFragment
                // Each module value gets its own event name and link. Any value other than the two
                // checked, including null, falls through to the users link.
                if (fragment.module == "projects") {
                    AnalyticsTracker.trackEvent("explore_projects_feature", "billing_promotion_banner")
                    fragment.openUrlInBrowser("https://links.example/billing_invprojects")
                } else if (fragment.module == "usage_stats") {
                    AnalyticsTracker.trackEvent("explore_usage_stats_feature", "billing_promotion_banner")
                    fragment.openUrlInBrowser("https://links.example/billing_invstats")
                } else {
                    AnalyticsTracker.trackEvent("explore_users_feature", "billing_promotion_banner")
                    fragment.openUrlInBrowser("https://links.example/billing_invlists")
                }
                // The fragment is dismissed whichever link was opened.
                fragment.dismiss()
            }
        }
    }
}
