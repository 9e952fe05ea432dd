package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState

/**
 * Handles back press events in the currency module.
 *
 * @property hasUnsavedChanges Whether there are unsaved changes.
 * @property onBackPress The action to perform on back press.
 * @property showPageLeaveDialog State to control showing a leave confirmation dialog.
 */
class BackPressHandler(
    private val hasUnsavedChanges: Boolean,
    private val onBackPress: BackOrPopAction,
    private val showPageLeaveDialog: MutableState<Boolean>
): () -> Unit{
    override fun invoke() {
        // The flag is read once at construction, so a new handler is needed when the unsaved state
        // changes.
        if (hasUnsavedChanges) {
            // The leave dialog then decides whether to go back; nothing navigates here.
            showPageLeaveDialog.value = true
        } else {
            onBackPress()
        }
    }

}
