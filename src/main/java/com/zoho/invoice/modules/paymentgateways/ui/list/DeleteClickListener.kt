package com.zoho.invoice.modules.paymentgateways.ui.list

import android.view.View
import app.paymentgateway.ui.PaymentGatewayEditFragment
import com.zoho.zsm.R

/** The delete button of a payment gateway's setup screen ([kind] 3): asks before the gateway is removed. */
class DeleteClickListener(private val fragment: PaymentGatewayEditFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) fragment.showConfirmDialog(fragment.getString(R.string.zb_delete_pg_confirmation_text))
    }
}
