/*
 * Runs the stored no-argument callback when invoked; kind 0 and every other kind value reach that
 * same callback.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

class CallbackInvoker(
    private val callback: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // back press handler
            0 -> callback()
            // cancel handler
            else -> callback()
        }
    }
}
