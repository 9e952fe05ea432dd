/*
 * Defers a SalesOrderOption call, keeping its selection flag and click callback until invoke runs
 * within composition.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable

class SalesOrderLimitLambda(
    val isSelected: Boolean,
    val onSalesOrderCreditLimitClick: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SalesOrderOption(isSelected, onSalesOrderCreditLimitClick)
    }
}
