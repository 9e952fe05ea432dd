/*
 * Wraps a no-argument callback in a Function0 whose invoke runs that callback once per call,
 * whatever variant holds.
 */
package com.zoho.finance.core.ui.components

class CallbackInvoker(
    val callback: Function0<Unit>,
    val variant: Int
) : Function0<Unit> {
    // Every variant runs the same callback.
    override fun invoke() {
        val action: Function0<Unit> = when (variant) {
            0 -> callback
            1 -> callback
            else -> callback
        }
        action.invoke()
    }
}
