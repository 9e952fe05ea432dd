/*
 * Handles secondary clicks chosen by kind. Kind 0 closes the update alert and schedules a
 * reminder, kind 1 runs the settings profile action through executeAction, and any other kind
 * stops a dashboard timer. For the timer, a valid current project id stops it directly. Without
 * one, HomeNavActivity is launched for the "projects" entity, carrying the timer's state in a
 * bundle. As in the sibling listeners, the target must match the kind or the cast throws.
 */
package com.zoho.apptics.appupdates

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.util.StringUtils
import modules.dashboard.presentation.DashboardProjectSummaryHolder
import modules.gettingstarted.HomeNavActivity

class AppUpdateReminderClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            KIND_APP_UPDATE_REMIND_LATER -> {
                val fragment = target as AppticsNativeAlertFragment
                fragment.dismiss()
                // The inclusive pop removes the "appUpdateAlert" entry and any entries above it.
                fragment.requireActivity().supportFragmentManager.popBackStack(
                    "appUpdateAlert",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                // The reminder time is stored before the remind-later stat is recorded.
                AppticsInAppUpdates.remindLater()
                AppticsInAppUpdates.sendStats(
                    fragment.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED
                )
            }
            KIND_SETTINGS_PROFILE_CLICK -> {
                val fragment = target as SettingsFragment
                // handleProfileClick is passed as a lambda, so executeAction decides whether and
                // when it runs.
                fragment.executeAction { fragment.handleProfileClick() }
            }
            else -> {
                val holder = target as DashboardProjectSummaryHolder
                // The result of isValidString on currentProjectId alone picks between stopping the
                // timer here and launching HomeNavActivity.
                val isAssociatedTimer = StringUtils.isValidString(holder.currentProjectId)
                if (isAssociatedTimer) {
                    AnalyticsTracker.trackEvent("stop_timer", "new_dashboard")
                    holder.isTimerRunning = true
                    holder.vm.stopTimer()
                } else {
                    // No project yet: open the project picker carrying the current timer state
                    AnalyticsTracker.trackEvent("associate_stop_timer", "new_dashboard")
                    val bundle = Bundle()
                    bundle.putString("entity", "projects")
                    // The chronometer base and elapsedBaseTime go into the bundle as two separate
                    // longs. hasInitialized goes in as "paused" and pendingProjectId goes under
                    // "notes".
                    bundle.putLong(
                        "timer_running_status",
                        holder.layout.elapsedTimer.getBase()
                    )
                    bundle.putLong(
                        "timer_paused_status",
                        holder.elapsedBaseTime
                    )
                    bundle.putBoolean("paused", holder.hasInitialized)
                    bundle.putString("notes", holder.pendingProjectId)
                    val intent = Intent(holder.context, HomeNavActivity::class.java)
                    intent.putExtras(bundle)
                    // The intent is copied into a new Intent before launch, and the result returns
                    // to the callback registered with the holder's activityResultLauncher.
                    holder.activityResultLauncher.launch(Intent(intent))
                }
            }
        }
    }

    /**
     * The two named kinds are 0 and 1; any other value takes the dashboard timer branch.
     */
    companion object {
        private const val KIND_APP_UPDATE_REMIND_LATER = 0
        private const val KIND_SETTINGS_PROFILE_CLICK = 1
    }
}
