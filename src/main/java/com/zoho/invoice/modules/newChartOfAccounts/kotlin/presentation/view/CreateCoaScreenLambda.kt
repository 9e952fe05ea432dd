/*
 * Captures the enabled flag, form state, focus requesters and event and spinner callbacks, and
 * calls CreateCOAScreen with them in order when invoked as a composable.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import app.navigation.events.AccountFormState
import app.navigation.events.CreateAccountEvent
import androidx.compose.runtime.Composable

class CreateCoaScreenLambda(
    val enabled: Boolean,
    val createExpenseAccountForm: AccountFormState,
    val focusRequesters: ContactDetailsView,
    val eventOccurred: (CreateAccountEvent) -> Unit,
    val openSpinners: (ItemClickAction) -> Unit
) {

    @Composable
    operator fun invoke() {
        CreateCOAScreen(enabled, createExpenseAccountForm, focusRequesters, eventOccurred, openSpinners)
    }
}
