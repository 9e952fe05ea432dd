/*
 * Stores text, an optional placeholder and clear and spinner click callbacks, and forwards them to
 * ClearableTextSpinner when invoked as a composable.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.runtime.Composable

class ClearableTextSpinnerLambda(
    val text: String,
    val placeholder: String?,
    val onClearButtonClick: () -> Unit,
    val onSpinnerClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        ClearableTextSpinner(text, placeholder, onClearButtonClick, onSpinnerClick)
    }
}
