/*
 * Logs a start_timer analytics event, then asks the owner's view model to start or pause the
 * timer, passing true.
 */
package modules.dashboard.presentation

import android.view.View

import com.zoho.finance.util.AnalyticsTracker

internal class StartTimerClickListener(
    private val owner: DashboardProjectSummaryHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        AnalyticsTracker.trackEvent("start_timer", "new_dashboard")
        owner.vm.startOrPauseTimer(true)
    }
}
