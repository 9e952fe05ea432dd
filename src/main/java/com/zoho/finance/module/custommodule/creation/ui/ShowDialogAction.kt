package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

class ShowDialogAction(
    val visibilityState: MutableState<Boolean>,
    val actionType: Int,
) : () -> Unit {
    // 0 shows the discard dialog; any other type shows the new email address sheet.
    override fun invoke() {
        // setFlagState is used for type 0, while other types set the state directly.
        when (actionType) {
            0 -> setFlagState(visibilityState, true)
            else -> visibilityState.value = true
        }
    }
}
