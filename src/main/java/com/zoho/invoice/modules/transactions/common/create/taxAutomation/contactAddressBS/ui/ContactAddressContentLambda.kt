/*
 * Two invoke overloads turn calls into composable lambdas. One lets the bottom sheet handle the
 * error dialog for the given UI state. The other shows the submit dialog with the given dismiss
 * and submit handlers.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import com.zoho.invoice.ui.voiceInput.screens.SubmitDialogScreen
import uistate.ContactAddressUiState

object ContactAddressContentLambda {

    operator fun invoke(contactAddressBS: ContactAddressBS, uiState: ContactAddressUiState): @Composable () -> Unit = {
        contactAddressBS.handleErrorDialog(uiState)
    }

    operator fun invoke(
        onDismiss: () -> Unit,
        onSubmit: (String?, String?) -> Unit
    ): @Composable () -> Unit = {
        SubmitDialogScreen(
            onDismiss = onDismiss,
            onSubmit = onSubmit
        )
    }
}
