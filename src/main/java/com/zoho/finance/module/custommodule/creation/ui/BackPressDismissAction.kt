/*
 * Closes the discard dialog by setting its flag to false, then runs the supplied back-press
 * action, in that order.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState
import app.navigation2.BackPressAction

class BackPressDismissAction(
    private val onBackPress: BackPressAction,
    private val showDiscardDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDiscardDialog.value = false
        onBackPress()
    }
}
