package com.zoho.invoice.compose.components

import androidx.compose.runtime.MutableState

/**
 * Click action on a menu's shown flag, chosen by [kind]: 2 opens or closes the menu (the options
 * icon), 3 closes it (the menu's dismiss). No other kind is built.
 */
class MenuToggleAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val expanded = target as MutableState<Boolean>
        when (kind) {
            2 -> expanded.value = !expanded.value
            3 -> expanded.value = false
        }
    }
}
