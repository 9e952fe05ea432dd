package com.zoho.invoice.modules.currency.kotlin.ui

// Mode 0 wraps a back-press callback, any other mode a delete callback; both just invoke it.
class CallbackAction(
    private val callback: () -> Unit,
    private val mode: Int,
) : () -> Unit {
    /**
     * Both modes run the same callback, so the mode never changes behaviour.
     */
    override fun invoke() {
        when (mode) {
            0 -> callback()
            else -> callback()
        }
    }
}
