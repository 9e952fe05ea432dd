/*
 * Shows a confirmation prompt in a dialog by wrapping PaymentLinksComposable. The text, both
 * button labels and both callbacks pass through unchanged.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.invoice.compose.components.PaymentLinksComposable

@Composable
fun confirmationDialog(
    dialogText: String,
    dismissButtonText: String,
    onDismissRequest: () -> Unit,
    actionButtonText: String,
    actionButtonUnit: () -> Unit
) {
    // usePlatformDefaultWidth = false removes the platform width limit, so the content sets the
    // dialog's width. The same onDismissRequest serves both outside or back dismissal and the
    // dismiss button.
    Dialog(
        onDismissRequest = onDismissRequest,
        DialogProperties(usePlatformDefaultWidth = false)
    ) {
        PaymentLinksComposable(
            dialogText = dialogText,
            actionButtonText = actionButtonText,
            actionButtonUnit = actionButtonUnit,
            dismissButtonText = dismissButtonText,
            onDismissRequest = onDismissRequest
        )
    }
}
