/*
 * Renders SelectionSheet for one selection target using the current UI state, a dismiss callback
 * and a SelectionFieldHandler that receives the picked value, with nothing changed in between.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState

internal class SelectionDialogContent(
    private val target: SelectionTarget,
    private val uiState: TaxRegistrationUiState,
    private val onDismiss: () -> Unit,
    private val onPick: SelectionFieldHandler
) {
    @Composable
    operator fun invoke() {
        SelectionSheet(
            target = target,
            state = uiState,
            onDismiss = onDismiss,
            handler = onPick
        )
    }
}
