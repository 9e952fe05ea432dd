/*
 * Posted task that refreshes the fragment's overlay visibility when it runs.
 */
package com.zoho.invoice.modules.transactions.common.create

class ReloadRunnable(private val fragment: BaseTransactionsFragment) : Runnable {

    override fun run() = fragment.updateOverlayVisibility()
}
