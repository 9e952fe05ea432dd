package com.zoho.apptics.appupdates

import android.Manifest
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import milenex.MileNexDialog

// kind 0: ignore button of the in-app update alert; otherwise asks for the storage permission
class IgnoreDialogClickListener(val fragment: DialogFragment, val kind: Int) : DialogInterface.OnClickListener {

    /**
     * Kind 0 expects an AppticsNativeAlertFragment and any other kind expects a
     * MileNexDialog; a different fragment throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = fragment as AppticsNativeAlertFragment
                AppticsInAppUpdates.ignoreUpdate()
                AppticsInAppUpdates.sendStats(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED)
                fragment.dismiss()
            }

            else -> {
                val dialogFragment = fragment as MileNexDialog
                // The permission result is delivered through the dialog's own launcher callback,
                // not here.
                dialogFragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
