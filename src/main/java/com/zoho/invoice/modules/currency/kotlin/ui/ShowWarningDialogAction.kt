/*
 * Opens the warning dialog and closes the more-options menu in one call by setting both shared
 * Compose states.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState

class ShowWarningDialogAction(private val showWarningDialogState: MutableState<Boolean>, private val moreOptionExpandedState: MutableState<Boolean>): () -> Unit{
    override operator fun invoke() {
        showWarningDialogState.value = true
        moreOptionExpandedState.value = false
    }

}
