/*
 * Completion callback for an update info task. It acts only when the task succeeds and its
 * AppUpdateInfo reports an available update that allows the IMMEDIATE type; it then calls
 * AppticsInAppUpdates.a with the stored activity and update data. A failed task, a null result, no
 * available update or a disallowed immediate type all end with no call.
 */
package com.zoho.apptics.appupdates

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class ImmediateUpdateCheckListener(
    val activity: AppCompatActivity,
    val updateData: AppticsAppUpdateAlertData
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val info = task.result as AppUpdateInfo?
            info?.let {
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE)) {

                    AppticsInAppUpdates.a(AppticsInAppUpdates, activity, updateData)
                }
            }
        }
    }
}
