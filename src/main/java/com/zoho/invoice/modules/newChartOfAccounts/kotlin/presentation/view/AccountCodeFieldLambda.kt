/*
 * Holds the arguments for AccountCodeField in fields and passes them on in declared order when
 * this object is invoked as a composable with no arguments.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

class AccountCodeFieldLambda(
    val accountCode: String,
    val enabled: Boolean,
    val text: String?,
    val focusRequester: FocusRequester,
    val onNextClicked: () -> Unit,
    val onValueChanged: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        AccountCodeField(accountCode, enabled, text, focusRequester, onNextClicked, onValueChanged)
    }
}
