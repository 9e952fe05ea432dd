/*
 * Sets a shared boolean state to false when invoked, so anything whose visibility reads that state
 * is hidden.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.MutableState

class DismissFlagSetter(
    private val state: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.value = false
            else -> state.value = false
        }
    }
}
