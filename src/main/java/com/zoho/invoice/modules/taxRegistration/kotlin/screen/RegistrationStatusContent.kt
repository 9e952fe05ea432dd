/*
 * Holds a tax registration UI state plus register, mark-as-deregistered, undo-deregister and
 * save-deregistered-date callbacks, and on invoke renders TaxRegistrationActions with all of them
 * unchanged. It never calls a callback itself, so what each one does is set by the caller.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState

internal class RegistrationStatusContent(
    private val uiState: TaxRegistrationUiState,
    private val onRegister: () -> Unit,
    private val onMarkAsDeregistered: () -> Unit,
    private val onUndoDeregisterRequested: () -> Unit,
    private val onSaveDeregisteredDate: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TaxRegistrationActions(
            uiState = uiState,
            onRegister = onRegister,
            onMarkAsDeregistered = onMarkAsDeregistered,
            onUndoDeregisterRequested = onUndoDeregisterRequested,
            onSaveDeregisteredDate = onSaveDeregisteredDate
        )
    }
}
