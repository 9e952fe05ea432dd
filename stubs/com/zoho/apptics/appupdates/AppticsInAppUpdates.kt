// Stand-in for the app-update SDK (com.zoho.apptics, not to be had). There is no update server
// here, so no update is offered on its own; an offer handed to a() is shown in the native alert.
// Updating opens the app's store page; "remind later" and "ignore" are kept in the preferences
// "apptics_updates"; the stats of each step go to the debug log.
package com.zoho.apptics.appupdates

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics

object AppticsInAppUpdates {
    enum class AppticsInAppUpdateStats {
        IMPRESSION,
        UPDATE_CLICKED,
        REMIND_LATER_CLICKED,
        IGNORE_CLICKED,
        NON_SUPPORTED_UPDATED_ALERT_IGNORED,
    }

    private fun prefs() = Apptics.context?.getSharedPreferences("apptics_updates", Context.MODE_PRIVATE)

    /** Shows [data] to the user in the native alert. */
    fun a(updates: AppticsInAppUpdates, activity: AppCompatActivity, data: AppticsAppUpdateAlertData) {
        if (activity.isFinishing) return
        AppticsNativeAlertFragment().apply { updateData = data }.show(activity.supportFragmentManager, "appUpdateAlert")
        updates.sendStats(data.updateId, AppticsInAppUpdateStats.IMPRESSION)
    }

    fun remindLater() {
        prefs()?.edit()?.putLong("remind_later_at", System.currentTimeMillis())?.apply()
    }

    fun ignoreUpdate() {
        prefs()?.edit()?.putBoolean("update_ignored", true)?.apply()
    }

    /** Opens the app's store page, where the update is installed. */
    fun startUpdate(activity: Activity, data: AppticsAppUpdateAlertData) {
        val page = Uri.parse("market://details?id=${activity.packageName}")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, page))
        } catch (e: ActivityNotFoundException) {
            DebugLogger.a("No store to open for update ${data.updateId}")
        }
    }

    fun sendStats(updateId: String, stat: AppticsInAppUpdateStats) {
        DebugLogger.a { "app update $updateId: $stat" }
    }
}
