/*
 * Binds an item to a one-argument callback so the pair can be passed wherever a plain () -> Unit
 * is expected.
 */
package com.zoho.finance.core.ui.components

class ItemActionCallback<T : Any>(
    private val item: T,
    private val callback: (T) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(item)
    }
}
