/*
 * Starts the Play Core immediate update flow on the given activity once an update info task
 * finishes. It goes ahead only for a successful task whose info allows IMMEDIATE and reports
 * either an available update or a developer-triggered update in progress, and only while the
 * activity is neither finishing nor destroyed. After the flow starts, an impression stat is sent
 * unless the value from b.m() is null or its h is "3". Each other outcome logs through DebugLogger
 * and returns.
 */
package com.zoho.apptics.appupdates

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.apptics.DebugLogger

class ImmediateUpdateCompleteListener(
    val activity: Activity
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val info = task.result as AppUpdateInfo?
            info?.let {
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is also accepted, so the flow is started
                // again for an update that is already under way.
                if ((it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                            it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // A finishing or destroyed activity cannot host the flow, so it stops here
                    // after logging.
                    if (activity.isFinishing || activity.isDestroyed) {
                        DebugLogger.a(DebugLogger)
                        return
                    }
                    try {
                        // 500 is the request code of the immediate update flow
                        AppticsInAppUpdates.b.e().startUpdateFlowForResult(
                            it,
                            AppUpdateType.IMMEDIATE,
                            activity,
                            500
                        )
                        // Here `it` is the value from b.m(), not the update info. Its a is passed
                        // to o when h is anything other than "3".
                        AppticsInAppUpdates.b.m()?.let {
                            if (!(it.h == "3")) {
                                AppticsInAppUpdates.o(
                                    it.a,
                                    AppticsInAppUpdates.AppticsInAppUpdateStats.IMPRESSION
                                )
                            }
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        // When starting the flow throws SendIntentException, the impression stat
                        // is skipped and the stack trace is printed and logged.
                        e.printStackTrace()
                        DebugLogger.c(DebugLogger, "AppticsAppUpdate: \n" +
                                " ${e.stackTraceToString()}"
                        )
                    }
                } else {
                    DebugLogger.a(DebugLogger)
                }
            }
        } else {
            DebugLogger.a(DebugLogger)
        }
    }
}
