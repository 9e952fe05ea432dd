package com.zoho.apptics.appupdates

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet
import kotlinx.coroutines.flow.update

// kind 0: remind-later button of the in-app update alert; otherwise clears the contact state of the bottom sheet
class DialogFragmentClickListener(val fragment: DialogFragment, val kind: Int) : DialogInterface.OnClickListener {

    /**
     * The kind decides which concrete fragment type is cast to, so the wrong fragment for a kind
     * throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = fragment as AppticsNativeAlertFragment
                AppticsInAppUpdates.remindLater()
                AppticsInAppUpdates.sendStats(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
                fragment.dismiss()
            }

            else -> {
                val fragment = fragment as RequestRejectContactBottomSheet
                // Resets the sheet's UI state, dropping the shown result.
                fragment.viewModel.resetState()
            }
        }
    }
}
