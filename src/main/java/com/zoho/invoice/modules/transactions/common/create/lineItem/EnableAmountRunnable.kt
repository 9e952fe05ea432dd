/*
 * Runnable that turns the given fragment's amount input back on when run.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

class EnableAmountRunnable(val fragment: AddLineItemFragment) : Runnable {
    override fun run() {
        fragment.setAmountInputEnabled(true)
    }
}
