/*
 * Keeps the account name, enabled flag, hint text, focus requester and change callback, and passes
 * them unchanged to AccountNameField when invoked as a composable.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

class AccountNameFieldLambda(
    val accountName: String,
    val enabled: Boolean,
    val text: String?,
    val focusRequester: FocusRequester,
    val onAccountNameChanged: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        AccountNameField(accountName, enabled, text, focusRequester, onAccountNameChanged)
    }
}
