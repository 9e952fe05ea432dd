// Stand-in for the app-update SDK's update alert (com.zoho.apptics, not to be had): offers the
// update in updateData with Update, Remind later and Ignore.
package com.zoho.apptics.appupdates

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class AppticsNativeAlertFragment : DialogFragment() {
    lateinit var updateData: AppticsAppUpdateAlertData

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = updateData
        return AlertDialog.Builder(requireContext())
            .setMessage("A new version of the app is available.")
            .setPositiveButton("Update") { _, _ ->
                AppticsInAppUpdates.startUpdate(requireActivity(), data)
                AppticsInAppUpdates.sendStats(data.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED)
            }
            .setNeutralButton("Remind later") { _, _ ->
                AppticsInAppUpdates.remindLater()
                AppticsInAppUpdates.sendStats(data.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
            }
            .setNegativeButton("Ignore") { _, _ ->
                AppticsInAppUpdates.ignoreUpdate()
                AppticsInAppUpdates.sendStats(data.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED)
            }
            .create()
    }
}
