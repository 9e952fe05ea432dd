package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable
import com.stripe.android.stripe3ds2.views.d_2

/**
 * Renders the sales order option with its current selection and toggle handler.
 */
class SalesOrderLimitLambda(
    val isSelected: Boolean,
    val onSalesOrderCreditLimitClick: d_2,
) {
    @Composable
    operator fun invoke() {
        SalesOrderOption(isSelected, onSalesOrderCreditLimitClick)
    }
}
