package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

internal class DialogStateAction(
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Kind 0 routes through setShowDiscardDialog instead of setting the state directly; kind 1
     * only ever sets true, never hides.
     */
    override fun invoke() {
        // 0 shows the discard dialog, 1 shows the tooltip, anything else toggles the drop-down
        when (kind) {
            0 -> setShowDiscardDialog(state, true)
            1 -> state.value = true
            else -> state.value = !state.value
        }
    }
}
