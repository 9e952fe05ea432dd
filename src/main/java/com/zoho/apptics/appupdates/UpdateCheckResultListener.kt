/*
 * Serves two roles for one host. As a task listener it casts host to an Activity. For a successful
 * AppUpdateInfo with a FLEXIBLE update available, it registers f, starts the flexible flow with
 * request code 501 and sends an impression; otherwise a DOWNLOADED status leads to completeUpdate.
 * As a fragment result listener it casts host to QuickCreateHandler and refreshes its content on a
 * rebuild result, so a host used for both roles must be both types.
 */
package com.zoho.apptics.appupdates

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.apptics.DebugLogger
import modules.dashboard.presentation.QuickCreateHandler

class UpdateCheckResultListener(
    val host: Any
) : OnCompleteListener<Any>, FragmentResultListener {

    override fun onComplete(task: Task<Any>) {
        // The cast runs before the success check, so a non-Activity host throws even when the task
        // failed.
        val activity = host as Activity
        val internetConnectionMonitor = AppticsInAppUpdates.b
        if (task.isSuccessful) {
            val info = task.result as AppUpdateInfo?
            info?.let {
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    if (activity.isFinishing || activity.isDestroyed) {
                        DebugLogger.a(DebugLogger)
                        return
                    }
                    try {
                        // f is registered before the flow starts, so it is in place for install
                        // state changes from this flow.
                        internetConnectionMonitor.e().registerListener(AppticsInAppUpdates.f)
                        // 501 is the request code of the flexible update flow
                        internetConnectionMonitor.e().startUpdateFlowForResult(
                            it,
                            AppUpdateType.FLEXIBLE,
                            activity,
                            501
                        )
                        // The impression goes out only after the flow call returns without
                        // throwing, and only when b.m() yields a non-null a.
                        val updateId = AppticsInAppUpdates.b.m()?.a
                        updateId?.let { it1 ->
                            AppticsInAppUpdates.o(
                                it1,
                                AppticsInAppUpdates.AppticsInAppUpdateStats.IMPRESSION
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        DebugLogger.c(DebugLogger, "AppticsAppUpdate: \n" +
                                " ${e.stackTraceToString()}")
                    }
                } else {
                    // When no flexible update is offered but the install status is DOWNLOADED,
                    // completeUpdate installs the update already downloaded; any other status only
                    // logs.
                    if(it.installStatus() == InstallStatus.DOWNLOADED){
                        internetConnectionMonitor.e().completeUpdate()
                        DebugLogger.a(DebugLogger)
                    } else {
                        DebugLogger.a(DebugLogger)
                    }
                }
            }
        } else {
            DebugLogger.a(DebugLogger)
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val quickCreateHandler = host as QuickCreateHandler
        // Only the "quick_create_customization_fragment" key with "rebuild" true calls
        // showContent(true). A missing "rebuild" value defaults to false and does nothing.
        if (requestKey == "quick_create_customization_fragment") {
            if (bundle.getBoolean("rebuild", false)) {
                quickCreateHandler.showContent(true)
            }
        }
    }
}
