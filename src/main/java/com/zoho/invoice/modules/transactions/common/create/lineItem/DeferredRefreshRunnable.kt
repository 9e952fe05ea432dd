/*
 * Wraps the line item fragment's refreshView(true) call in a Runnable.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

internal class DeferredRefreshRunnable(private val fragment: AddLineItemFragment) : Runnable {
    override fun run() = fragment.refreshView(true)
}
