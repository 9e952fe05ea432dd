/*
 * Handles a dialog button press in one of two ways chosen by mode. Mode 0 treats target as a
 * Context and opens InfoActivity with the account verification FAQ flag set; any other mode treats
 * target as a PaymentGatewayEditFragment and finishes its host activity with RESULT_OK and an
 * intent carrying the gateway name and an update-display flag.
 */
package com.zoho.invoice.handler.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import app.paymentgateway.ui.PaymentGatewayEditFragment
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.ui.InfoActivity

class InfoOrPaymentGatewayClickListener(
    val target: Any,
    val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {
            0 -> {
                val ctx = target as Context
                val intent = Intent(ctx, InfoActivity::class.java)
                intent.putExtra("isAccountVerificationFAQ", true)
                ctx.startActivity(intent)
            }
            else -> {
                val fragment = target as PaymentGatewayEditFragment
                val intent = Intent()
                intent.putExtra("paymentGatewayName", fragment.presenter?.gatewayName)
                intent.putExtra("updateDisplay", true)
                (fragment.activity as PaymentGatewayEditActivity).setResult(Activity.RESULT_OK, intent)
                (fragment.activity as PaymentGatewayEditActivity).finish()
            }
        }
    }
}
