/*
 * Stores a checked state and its change callback, and renders CheckboxField with both when
 * invoked.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.runtime.Composable

class CheckboxLambda(
    val checked: Boolean,
    val onCheckChanged: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        CheckboxField(checked, onCheckChanged)
    }
}
