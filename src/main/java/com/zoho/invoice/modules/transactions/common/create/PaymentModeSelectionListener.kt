/*
 * Keeps the presenter's payment mode in step with a spinner whose first entry means no mode.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.model.payments.PaymentForm

class PaymentModeSelectionListener(
    private val fragment: BaseTransactionsFragment,
    private val paymentForms: ArrayList<PaymentForm>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // Position 0 is the empty choice, so the payment forms start at position 1
        val selectedId = if (pos == 0) null else paymentForms[pos - 1].value
        // For example, position 2 stores paymentForms[1].value; nothing is stored when details is
        // null.
        fragment.presenter.details?.payment_mode = selectedId
        parent?.setSelection(pos)
        // Choosing sepa_credit_transfer makes the form read-only; any other choice, including
        // none, turns read-only off.
        fragment.setReadOnly(selectedId == "sepa_credit_transfer")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }
}
