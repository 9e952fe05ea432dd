/*
 * When run, attaches the fragment's filter listener to its header spinner, and does nothing if
 * that spinner is absent.
 */
package com.zoho.invoice.modules.common.details.transactionList

class SpinnerListenerSetter(private val fragment: TransactionListFragment) : Runnable {
    override fun run() {
        fragment.binding?.headerBinding?.spinner?.onItemSelectedListener = fragment.filterSelectedListener
    }
}
