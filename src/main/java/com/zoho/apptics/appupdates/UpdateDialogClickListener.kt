/*
 * Routes a dialog button click by kind. Kind 0 treats target as the in-app update alert: it starts
 * the update, reports the click and closes the alert. Any other kind treats target as the e-way
 * bill activity and finishes it. A target of the wrong type throws ClassCastException.
 */
package com.zoho.apptics.appupdates

import android.content.DialogInterface
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity

// kind 0: update button of the in-app update alert; otherwise closes the e-way bill screen
class UpdateDialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as AppticsNativeAlertFragment
                val activity = fragment.requireActivity()
                val data = fragment.updateData
                AppticsInAppUpdates.startUpdate(activity, data)
                AppticsInAppUpdates.sendStats(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED)
                // The alert stays open when loadingSpinner is "3".
                if (fragment.updateData.loadingSpinner != "3")
                    fragment.dismiss()
            }

            else -> {
                (target as CreateEWayBillActivity).finish()
            }
        }
    }
}
