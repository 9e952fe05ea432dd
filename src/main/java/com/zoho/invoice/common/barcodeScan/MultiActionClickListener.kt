/*
 * Dispatches a click by actionId to close a sheet or a snackbar, pass the click on to a
 * transaction screen, show a one-item popup menu, or open a time picker for a demo request.
 * targetFile must match the type each id expects, or the cast throws ClassCastException. Any id
 * above 5 goes to the time picker branch. Ids 2 and 3 dereference the clicked view with !!, so
 * they throw if onClick receives null.
 */
package com.zoho.invoice.common.barcodeScan

import android.app.TimePickerDialog
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.text.ApproveOrOpenUsersAction
import com.google.android.material.snackbar.Snackbar
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.list.CancellationInvoiceMenuListener
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.zsm.R
import app.help.ScheduleDemoRequestSheet
import app.help.ScheduleTimeSetListener
import app.help.TimePickerShowListener
import app.transactions.violation.ReconciledDetailsSheet

class MultiActionClickListener(val targetFile: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                val fragment = targetFile as BarcodePermissionFragment
                fragment.dismiss()
            }
            1 -> {
                val fragment = targetFile as SettingsFragment
                BaseFragment.performAction(fragment, ApproveOrOpenUsersAction(fragment, 5))
            }
            2 -> {
                val fragment = targetFile as BaseTransactionsFragment
                fragment.handleViewClick(v!!)
            }
            3 -> {
                val fragment = targetFile as DetailsFragment
                // The clicked view anchors the popup, so the menu opens next to the control that
                // was tapped.
                val popupMenu = PopupMenu(fragment.mActivity, v!!)
                popupMenu.menu.add(0, 62, 0, fragment.context?.getString(R.string.view_cancellation_invoice))
                // Item 62 is the only item added, and its click is passed to CancellationInvoiceMenuListener with
                // mode 1 for the same fragment.
                popupMenu.setOnMenuItemClickListener(CancellationInvoiceMenuListener(fragment, 1))
                popupMenu.show()
            }
            4 -> {
                val snackBar = targetFile as Snackbar
                snackBar.dismiss()
            }
            5 -> {
                val bottomSheet = targetFile as ReconciledDetailsSheet
                bottomSheet.dismiss()
            }
            else -> {
                val fragment = targetFile as ScheduleDemoRequestSheet
                // The time already shown in the field is the dialog's starting value. For example,
                // the text "14:30" splits into hour 14 and minute 30. If the binding is null or
                // the text is empty, TextUtils.isEmpty is true and the dialog starts at 00:00.
                val time = if (!TextUtils.isEmpty(fragment.binding?.timePicker?.text
                    )
                ) fragment.binding?.timePicker?.text!!.split(":")
                    .toTypedArray() else arrayOf("00", "00")
                // The final true selects 24-hour mode. ScheduleTimeSetListener receives the time
                // the user picks.
                val datePickerDialog = TimePickerDialog(
                    fragment.requireContext(),
                    ScheduleTimeSetListener(fragment),
                    time[0].toInt(),
                    time[1].toInt(),
                    true
                )
                // The dialog is passed as its own button listener, so OK and Cancel keep
                // TimePickerDialog's built-in handling and only their labels are replaced with the
                // app's strings.
                datePickerDialog.setButton(
                    TimePickerDialog.BUTTON_POSITIVE,
                    fragment.getString(R.string.zohoinvoice_android_common_ok),
                    datePickerDialog
                )

                datePickerDialog.setButton(
                    TimePickerDialog.BUTTON_NEGATIVE,
                    fragment.getString(R.string.zohoinvoice_android_common_cancel),
                    datePickerDialog
                )
                // TimePickerShowListener receives both the dialog and the sheet, and it runs once
                // the dialog is on screen.
                datePickerDialog.setOnShowListener(
                    TimePickerShowListener(
                        datePickerDialog, fragment
                    )
                )
                datePickerDialog.show()
            }
        }
    }
}
