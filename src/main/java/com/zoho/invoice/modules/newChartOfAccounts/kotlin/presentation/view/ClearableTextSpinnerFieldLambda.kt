/*
 * Bundles text, an optional placeholder and clear and spinner click callbacks, and forwards them
 * unchanged to ClearableTextSpinnerField when invoked as a composable.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.runtime.Composable

class ClearableTextSpinnerFieldLambda(
    val text: String,
    val placeholder: String?,
    val onClearButtonClick: () -> Unit,
    val onSpinnerClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        ClearableTextSpinnerField(text, placeholder, onClearButtonClick, onSpinnerClick)
    }
}
