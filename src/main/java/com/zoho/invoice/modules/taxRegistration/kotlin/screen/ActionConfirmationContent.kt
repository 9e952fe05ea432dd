/*
 * Wraps a tax registration action and its confirm and cancel callbacks in an invokable composable
 * that renders MarkActivationDialog with exactly those values.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationAction

internal class ActionConfirmationContent(
    val action: TaxRegistrationAction,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke() {
        MarkActivationDialog(
            action = action,
            onConfirm = onConfirm,
            onCancel = onCancel
        )
    }
}
