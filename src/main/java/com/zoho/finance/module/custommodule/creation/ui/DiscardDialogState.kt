package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

/** Shows or hides the creation screen's discard-changes dialog. */
internal fun setShowDiscardDialog(state: MutableState<Boolean>, show: Boolean) {
    state.value = show
}
