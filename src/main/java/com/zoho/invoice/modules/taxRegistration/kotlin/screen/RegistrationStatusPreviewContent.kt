/*
 * Passes a TaxRegistrationUiState and the register, deregister, undo-deregister and save-date
 * callbacks straight to TaxRegistrationActions when invoked, matching RegistrationStatusContent
 * argument for argument. It keeps no state beyond these constructor values, so each invoke renders
 * from them.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState

internal class RegistrationStatusPreviewContent(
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
