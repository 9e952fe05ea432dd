/*
 * Adapts a Play Services string Task to FCMUtil.TokenCallback, calling exactly one of onFailure or
 * onSuccess on each completion.
 */
package com.zoho.invoice.util

import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

class FcmTokenCompleteListener(private val fcmCallBack: FCMUtil.TokenCallback) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            task.exception
            task.exception?.let {
                // The exception is recorded as a non-fatal only when the app instance exists and
                // diagnostics are permitted; onFailure runs either way.
                BaseAppDelegate.instance?.let { app ->
                    if (app.isDiagnosticsPermitted) {
                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, it, "throwable", it, null)
                    }
                }
            }
            fcmCallBack.onFailure()
            // Returning here keeps task.result from being read on a failed task, where it would
            // throw.
            return
        }
        fcmCallBack.onSuccess(task.result)
    }
}
