package com.stripe.bbpos.bbdevice

import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment

/**
 * Runnable of the line item editor; kind 1 takes the progress-invoice
 * share input back once its rewritten text is in place.
 */
class EnableAmountInputRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as AddLineItemFragment).setAmountInputEnabled(true)
        }
    }
}
