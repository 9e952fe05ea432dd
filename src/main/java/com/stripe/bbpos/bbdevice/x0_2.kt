package com.stripe.bbpos.bbdevice

import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment

/**
 * Runnable under the short name the line item editor uses; kind 1 takes the progress-invoice
 * share input back once its rewritten text is in place.
 */
class x0_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as AddLineItemFragment).setAmountInputEnabled(true)
        }
    }
}
