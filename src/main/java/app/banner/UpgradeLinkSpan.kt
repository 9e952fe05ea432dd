/*
 * Clickable span on the plan-expired screen that logs an upgrade_now analytics event and opens a
 * fixed upgrade URL through a view intent.
 */
package app.banner

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.books.sdk.home.PlanExpiredActivity
import com.zoho.finance.util.AnalyticsTracker

class UpgradeLinkSpan(private val activity: PlanExpiredActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        AnalyticsTracker.trackEvent("upgrade_now", "trial_expiry_flow")
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse("https://upgrade.example")
        )
        activity.startActivity(intent)
    }

    /**
     * The override does not call super, so the default link color is not applied and only the
     * underline is turned off.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
