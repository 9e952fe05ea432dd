/*
 * Wraps a click callback with a kind tag; every kind value, 0 or otherwise, runs action once per
 * invoke.
 */
package com.zoho.finance.core.ui.components

class SwitchableClickAction(action: () -> Unit, kind: Int) : () -> Unit {
    val kind: Int = kind
    val action: () -> Unit = action

    override fun invoke() {
        when (kind) {
            0 -> {
                action.invoke()
            }
            else -> {
                action.invoke()
            }
        }
    }
}
