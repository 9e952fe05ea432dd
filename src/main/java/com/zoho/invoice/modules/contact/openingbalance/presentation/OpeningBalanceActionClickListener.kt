/*
 * Routes a click by id to one of three actions and casts the untyped context and data to whatever
 * that branch needs. The dialog branch runs a supplied function and then closes the dialog. The
 * menu branch builds a popup holding a single write-off or cancel entry, which
 * OpeningBalanceMenuItemListener handles. The last branch moves the user to the free plan and
 * closes the trial dialog.
 */
package com.zoho.invoice.modules.contact.openingbalance.presentation

import android.content.Context
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu

import com.zoho.invoice.model.contact.OpeningBalance
import com.zoho.invoice.util.TrialDialogs
import com.zoho.zsm.R

// id picks the action: 0 shows the write-off menu, 1 runs a dialog action, anything else handles the trial expired dialog
class OpeningBalanceActionClickListener(private val id: Int, private val context: Any?, private val data: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            1 -> {
                val action = context as Function0<*>
                val alertDialog = data as AlertDialog

                // The action runs before the dismiss, so if it throws, the dialog stays open.
                action.invoke()
                alertDialog.dismiss()
            }
            0 -> {
                val fragment = context as AddOpeningBalanceBottomSheetFragment
                val openingBalanceDetails = data as OpeningBalance

                val popupMenu = PopupMenu(fragment.mActivity, view)
                // Only one item is ever added: 11 when not yet written off, 12 when already
                // written off. These ids must match the ones OpeningBalanceMenuItemListener
                // checks.
                when (openingBalanceDetails.hasWrittenOff) {
                    false -> popupMenu.menu.add(0, 11, 0, fragment.mActivity.getString(R.string.zohoinvoice_android_invoice_action_writeoff))
                    true -> popupMenu.menu.add(0, 12, 0, fragment.mActivity.getString(R.string.zohoinvoice_android_invoice_action_cancel_writeoff))
                }

                popupMenu.setOnMenuItemClickListener(OpeningBalanceMenuItemListener(fragment, openingBalanceDetails))
                popupMenu.show()
            }
            else -> {
                val alertDialog = data as AlertDialog
                TrialDialogs.moveToFreePlan(context as Context, "trial_expired_dialog")
                alertDialog.dismiss()
            }
        }
    }
}
