/*
 * Keeps the PayPal type radio options in step with a payment toggle. Checking it enables both
 * options and selects standard. Unchecking it clears the paypalType group and disables both
 * options.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.widget.CompoundButton
import app.databinding.OnlinePaymentOptionBinding

class PaymentCheckedChangeListener(private val paymentBinding: OnlinePaymentOptionBinding) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked)
            paymentBinding.standard.isChecked = true
        else
            paymentBinding.paypalType.clearCheck()
        paymentBinding.standard.isEnabled =
            isChecked
        paymentBinding.business.isEnabled =
            isChecked
    }
}
