/*
 * Click wrapper that runs its callback only for the selected, enabled item.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

class ConditionalClickAction(private val isDisabled: Boolean, private val onClick: () -> Any?, private val index: Int, private val selectedIndex: Int) : Function0<Unit> {
    override fun invoke() {
        if (index == selectedIndex && !isDisabled) onClick()
    }
}
