package com.zoho.invoice.ui

import android.content.DialogInterface
import com.zoho.invoice.util.TrialDialogs
import payment.CreatePaymentFragment

/**
 * Dispatches by the function index; 0 expects a DefaultActivity and any other value a
 * CreatePaymentFragment.
 */
class DialogClickListener2(private val receiver: Any, private val function: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (function) {
            0 -> {
                val target = receiver as DefaultActivity
                TrialDialogs.extendTrial(target, false)
            }
            else -> {
                val target = receiver as CreatePaymentFragment
                // The currency selection is applied before moving on to the bill-pay screen.
                target.onCurrencySelected()
                target.mPresenter.goToCreateBillPayFragment()
            }
        }
    }
}
