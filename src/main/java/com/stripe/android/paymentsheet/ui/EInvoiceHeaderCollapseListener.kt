package com.stripe.android.paymentsheet.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import com.zoho.zsm.R

/**
 * Click handler of the payment sub-details screen; kind 2 collapses the
 * e-invoice header, hiding the failure reason and turning the arrow back.
 */
class EInvoiceHeaderCollapseListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val fragment = target as PaymentSubDetailsFragment
                val header = fragment.binding.approvalHeader
                header.einvoiceFailReason.visibility = View.GONE
                header.expandIcon.setImageDrawable(ContextCompat.getDrawable(fragment.mActivity, R.drawable.ic_arrow_drop_down_single_line))
            }
        }
    }
}
