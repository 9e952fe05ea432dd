/*
 * Handles the remind-later button of the in-app update alert: it records the postponement, reports
 * the click with the update's id, then closes the alert.
 */
package com.zoho.apptics.appupdates

import android.content.DialogInterface

class RemindLaterClickListener(val fragment: AppticsNativeAlertFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppticsInAppUpdates.remindLater()
        AppticsInAppUpdates.sendStats(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
        fragment.dismiss()
    }
}
