/*
 * Handles a dialog button by kind. Kind 0 logs an upgrade-info analytics event and opens
 * InfoActivity on the upgrade FAQ from a DefaultActivity. Any other kind reads the amount typed
 * into a CreatePaymentFragment and fills in a payment amount for each row. Received payments are
 * spread over the invoices and vendor payments over the bills, in list order. updateAmounts then
 * runs once for the whole branch.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.Intent
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.StringUtils
import payment.CreatePaymentFragment
import payment.amount_due

// kind 0 opens the upgrade FAQ from DefaultActivity; any other kind spreads the entered
// amount over the invoices or bills of a CreatePaymentFragment.
class PaymentDialogClickHandler(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val defaultActivity = target as DefaultActivity
                val map = HashMap<String, String>()
                map["source"] = "purchase_already_associated"
                AnalyticsTracker.trackEvent("upgrade_info", "settings", map)
                var intent = Intent(defaultActivity, InfoActivity::class.java)
                intent.putExtra("is_upgrade_faq", true)
                defaultActivity.startActivity(intent)
            }
            else -> {
                val createPaymentFragment = target as CreatePaymentFragment
                var remainingPrice = StringUtils.parseAmount(createPaymentFragment.binding?.amountInput?.text?.toString())
                if (createPaymentFragment.mPresenter.isPaymentsReceived()) {
                    // Each row takes its full amount due while enough remains, or else whatever is
                    // left. For example, 150 spread over dues of 100 and 80 gives 100, then 50,
                    // and any later row gets 0.
                    createPaymentFragment.mPresenter.paymentDetails?.invoices?.forEachIndexed { index, invoiceList ->
                        var payPrice = invoiceList.amount_due
                        if (!(remainingPrice >= invoiceList.amount_due)) {
                            payPrice = remainingPrice
                        }
                        createPaymentFragment.setPaymentAmountText(payPrice, index, true)
                        remainingPrice -= payPrice
                    }
                } else if (createPaymentFragment.mPresenter.isVendorPayment()) {
                    createPaymentFragment.mPresenter.paymentDetails?.bills?.forEachIndexed { index, expenseList ->
                        var payPrice = expenseList.amount_due
                        if (!(remainingPrice >= expenseList.amount_due)) {
                            payPrice = remainingPrice
                        }
                        createPaymentFragment.setPaymentAmountText(payPrice, index, true)
                        remainingPrice -= payPrice
                    }
                }
                // Runs even when neither payment type matched or the list is null.
                createPaymentFragment.updateAmounts()
            }
        }
    }
}
