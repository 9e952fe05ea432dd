package com.zoho.invoice.util

import android.content.DialogInterface
import app.databinding.NumberPickerDialogBinding
import com.zoho.invoice.model.bills.BillOnlinePaymentEditpageData
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * A dialog click listener whose [kind] selects the action:
 * 0 passes the picker values to the positive-click callback,
 * any other kind shows the progress dialog and requests the ICICI OTP.
 */
class TaggedClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : DialogInterface.OnClickListener {

    /**
     * The casts match kind; a target or payload of another type throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Pass both picker values to the positive-click callback
                val onHourSelected = target as Function2<Any?, Any?, Any?>
                val binding = payload as NumberPickerDialogBinding
                // Hours come first, then minutes, as the callback's arguments.
                onHourSelected(binding.hoursPicker.value, binding.minutesPicker.value)
            }
            else -> {
                val activity = target as PayViaICICIActivity
                val payViaICICIEditpage = payload as com.zoho.invoice.model.bills.BillOnlinePaymentEditpageData
                // Showing the dialog can throw if the activity window is gone; the OTP request
                // still goes ahead.
                try {
                    activity.progressDialog?.show()
                } catch (ignored: Exception) {
                }
                activity.mPstr.fetchICICIOtp(payViaICICIEditpage)
            }
        }
    }
}
