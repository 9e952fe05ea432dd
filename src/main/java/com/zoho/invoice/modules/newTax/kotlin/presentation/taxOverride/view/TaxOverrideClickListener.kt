/*
 * Each click reads its inputs straight off the owner fragment at click time. The card branch reads
 * its presenter's cards and amount field, and the share branch reads its presenter's share id.
 * Both show a progress bar before sending a request through the presenter's request controller.
 */
package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view

import android.view.View
import androidx.fragment.app.Fragment
import cardpayment.CardPaymentFragment
import com.android.volley.Request
import app.common2.ShareInvoiceFragment

/**
 * Action chosen by kind: 0 closes the tax override sheet, 2 submits a card payment, any other
 * value shares an invoice. The owner must be the fragment type its kind casts to, or the cast
 * throws.
 */
class TaxOverrideClickListener(private val kind: Int, private val owner: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (owner as TaxOverrideFragment).dismiss()

            2 -> {
                val f = owner as CardPaymentFragment
                f.apply {
                    var payId = ""
                    // Every card is visited, so the last selected card wins; with none selected,
                    // or a null card list, payId stays empty.
                    mPresenter.creditCardObject?.cards?.forEach {
                        if (it.isSelected) {
                            payId = it.getCardId().toString()
                        }
                    }
                    // A null binding, field or text gives an empty amount rather than failing.
                    val amount = binding?.edPaymentAmount?.text?.trim()?.toString() ?: ""
                    mPresenter.mView?.showProgressBar(true)
                    val data = hashMapOf<String, Any>()
                    data["card_id"] = payId
                    data["payment_amount"] = amount
                    // The payload is nested as {"form_data": {"card_id": ..., "payment_amount":
                    // ...}}.
                    val formData = hashMapOf<String, Any>()
                    formData["form_data"] = data
                    val url = "&card_id=${payId}"
                    mPresenter.mAPIRequestController.sendPOSTRequest(340, mPresenter.transactionId.toString(), "", "FOREGROUND_REQUEST", Request.Priority.HIGH, "forcepay", formData, mPresenter.paymentId.toString(), 0)
                }

            }

            else -> {
                val f = owner as ShareInvoiceFragment
                f.apply {
                    // With a null presenter the click does nothing, not even the progress bar.
                    presenter?.let {
                        it.mView?.showProgressBar(true)
                        val url = "&transaction_id=${it.shareId}"
                        // A shareId of 42 gives the parameters
                        // "&transaction_id=42&transaction_type=invoice".
                        it.mAPIRequestController.sendRequest(660, additionalParams = "${url}&transaction_type=invoice")
                    }

                }

            }
        }
    }
}
