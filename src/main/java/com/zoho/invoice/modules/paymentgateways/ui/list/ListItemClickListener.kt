package com.zoho.invoice.modules.paymentgateways.ui.list

import android.view.View
import app.paymentgateway.ui.PaymentGatewayEditFragment

/** The back button of a payment gateway's setup screen ([kind] 1): the screen closes. */
class ListItemClickListener(private val fragment: PaymentGatewayEditFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) fragment.closeScreen()
    }
}
