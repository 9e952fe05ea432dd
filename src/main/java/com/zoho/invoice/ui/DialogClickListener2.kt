package com.zoho.invoice.ui

import android.content.DialogInterface
import com.zoho.invoice.util.TrialDialogs

/**
 * Dispatches by the function index; 0 expects a DefaultActivity.
 */
class DialogClickListener2(private val receiver: Any, private val function: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (function) {
            0 -> {
                val target = receiver as DefaultActivity
                TrialDialogs.extendTrial(target, false)
            }
            // The other case called CreatePaymentFragment.onCurrencySelected and its presenter's
            // goToCreateBillPayFragment, which the record-payment form does not have; it is left out.
        }
    }
}
