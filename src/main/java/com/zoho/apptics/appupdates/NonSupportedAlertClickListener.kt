/*
 * Any button press on the unsupported-version alert, whatever i is, writes
 * nonSupportedUpdateAlertCancelled = true through androidx edit and sends the
 * NON_SUPPORTED_UPDATED_ALERT_IGNORED stat with alertData.a. A click is therefore recorded exactly
 * like a cancel of the same alert.
 */
package com.zoho.apptics.appupdates

import android.content.DialogInterface
import androidx.core.content.edit

class NonSupportedAlertClickListener(
    val alertData: AppticsAppUpdateAlertData
) : DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        AppticsInAppUpdates.b.u().edit{
            putBoolean("nonSupportedUpdateAlertCancelled", true)
        }
        AppticsInAppUpdates.o(
            alertData.a,
            AppticsInAppUpdates.AppticsInAppUpdateStats.NON_SUPPORTED_UPDATED_ALERT_IGNORED
        )
    }
}
