/*
 * Keeps the arguments for CreditLimitOptions and passes them on when invoke runs inside
 * composition. Because the call is positional, the field order must match that composable's
 * parameter order.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable

class CreditLimitLambda(
    val isEnabled: Boolean,
    val enableCreditLimit: Boolean?,
    val creditLimitExceeded: Boolean?,
    val onCreditLimitExceededOptionClick: (Boolean) -> Unit,
    val onSalesOrderCreditLimitClick: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CreditLimitOptions(
            isEnabled,
            enableCreditLimit,
            creditLimitExceeded,
            onCreditLimitExceededOptionClick,
            onSalesOrderCreditLimitClick
        )
    }
}
