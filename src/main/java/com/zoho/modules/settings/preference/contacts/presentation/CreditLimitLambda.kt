package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable
import com.stripe.android.stripe3ds2.views.d_2

/**
 * Both credit limit flags are nullable, so CreditLimitOptions must treat null as an unset
 * preference.
 */
class CreditLimitLambda(
    val isEnabled: Boolean,
    val enableCreditLimit: Boolean?,
    val creditLimitExceeded: Boolean?,
    val onCreditLimitExceededOptionClick: AutocompletePresenter,
    val onSalesOrderCreditLimitClick: d_2,
) {
    @Composable
    operator fun invoke() {
        // isEnabled comes first here; keep this order in step with CreditLimitOptions.
        CreditLimitOptions(
            isEnabled,
            enableCreditLimit,
            creditLimitExceeded,
            onCreditLimitExceededOptionClick,
            onSalesOrderCreditLimitClick
        )
    }
}
