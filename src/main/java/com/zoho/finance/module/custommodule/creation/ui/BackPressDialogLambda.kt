/*
 * Back handler: with unsaved changes it opens the discard dialog through the shared state,
 * otherwise it runs the given back action directly.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

class BackPressDialogLambda(
    val hasUnsavedChanges: Boolean,
    val onBackPress: () -> Unit,
    val showDiscardDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (hasUnsavedChanges)
            setShowDiscardDialog(showDiscardDialogState, true)
        else
            onBackPress.invoke()
    }
}
