/*
 * Starts the update for the alert's host activity with its update data, reports the click with the
 * update id, then closes the dialog in most cases.
 */
package com.zoho.apptics.appupdates

import android.view.View
import androidx.appcompat.app.AlertDialog

class UpdateButtonClickListener(val fragment: AppticsNativeAlertFragment, val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.requireActivity()
        val data = fragment.updateData
        AppticsInAppUpdates.startUpdate(activity, data)
        AppticsInAppUpdates.sendStats(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED)
        // When loadingSpinner is the string "3", the dialog stays open after the update starts.
        if (fragment.updateData.loadingSpinner != "3")
            dialog.dismiss()
    }
}
