/*
 * When the unsupported-version alert is cancelled, writes nonSupportedUpdateAlertCancelled = true
 * into the preferences from b.u(), then sends a NON_SUPPORTED_UPDATED_ALERT_IGNORED stat with
 * alertData.a. The androidx edit extension applies the change asynchronously by default, so the
 * flag write does not block the stat call.
 */
package com.zoho.apptics.appupdates

import android.content.DialogInterface
import androidx.core.content.edit

class NonSupportedAlertCancelListener(
    val alertData: AppticsAppUpdateAlertData
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        AppticsInAppUpdates.b.u().edit{
            putBoolean("nonSupportedUpdateAlertCancelled", true)
        }
        AppticsInAppUpdates.o(
            alertData.a,
            AppticsInAppUpdates.AppticsInAppUpdateStats.NON_SUPPORTED_UPDATED_ALERT_IGNORED
        )
    }
}
