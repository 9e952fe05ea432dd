/*
 * Captures a dialog's text, both button labels and their separate dismiss and action callbacks as
 * one object; invoke must run inside composition and passes every field unchanged to
 * confirmationDialog.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable

class AlertDialogContent(
    val dialogText: String,
    val dismissButtonText: String,
    val onDismissRequest: () -> Unit,
    val actionButtonText: String,
    val actionButtonUnit: () -> Unit,
) {

    @Composable
    fun invoke() {

        confirmationDialog(
            dialogText = dialogText,
            dismissButtonText = dismissButtonText,
            onDismissRequest = onDismissRequest,
            actionButtonText = actionButtonText,
            actionButtonUnit = actionButtonUnit
        )

    }
}
