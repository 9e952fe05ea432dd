/*
 * Sends a dialog click to one of three actions, chosen by kind at construction: writing a
 * formatted time from a picker binding, retrying the ICICI integration, or opening the bank
 * account editor. The private primary constructor stores kind and an untyped target. The public
 * constructors pair each kind with its matching target type, and onClick casts target back to that
 * type.
 */
package com.zoho.invoice.util

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import databinding.TimePickerStateBinding
import java.util.Locale

class MultiActionClickListener private constructor(val kind: Int, val target: Any) :
    DialogInterface.OnClickListener {

    /** [operation] 1 retries the ICICI integration, any other value opens the bank account editor. */
    constructor(baseActivity: BaseActivity, operation: Int) :
            this(kind = operation, target = baseActivity)

    /** Writes the picked time when the dialog is confirmed. */
    constructor(timePicker: TimePickerStateBinding, @Suppress("UNUSED_PARAMETER") successView: TextView?) :
            this(kind = 0, target = timePicker)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val timePicker = target as TimePickerStateBinding
                // Each field is zero-padded to two digits, so hours 9, minutes 5 and seconds 30
                // produce "09:05:30".
                val currentHours = String.format(Locale.getDefault(), "%02d", timePicker.hourPicker.value)
                val currentMinutes = String.format(Locale.getDefault(), "%02d", timePicker.minutePicker.value)
                val currentSeconds = String.format(Locale.getDefault(), "%02d", timePicker.secondPicker.value)
                // The time is delivered only if TimeDisplayHolder.timeListener is set; otherwise
                // it is dropped.
                TimeDisplayHolder.timeListener?.setTime("$currentHours:$currentMinutes:$currentSeconds")
            }
            1 -> {
                val activity = target as PayViaICICIActivity
                activity.mPstr.retryICICIIntegration()
                // The dialog is dismissed after the retry is triggered, and this assumes the
                // dialog is non-null.
                dialog!!.dismiss()
            }
            else -> {
                val activity = target as VendorFundTransferActivity
                val intent = Intent(activity, LineItemActivity::class.java)
                val bankAccountBundle = bundleOf("action" to "add_edit_bank_account")
                bankAccountBundle.putString("entity_id", activity.mPstr.entityId)
                intent.putExtras(bankAccountBundle)
                val addEditBankAccount = 101
                // The request code 101 identifies this launch when the activity receives the
                // result.
                activity.startActivityForResult(intent, addEditBankAccount)
            }
        }
    }
}
