package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.MutableState

/**
 * Click handler that closes a dialog by setting its visibility flag to false.
 */
class DialogDismissAction(
    val state: MutableState<Boolean>,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Mode 0 closes the bulk delete dialog, any other mode the single delete dialog
        when (mode) {
            0 -> state.value = false
            else -> state.value = false
        }
    }
}
