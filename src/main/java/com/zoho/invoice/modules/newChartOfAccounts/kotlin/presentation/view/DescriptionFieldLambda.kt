/*
 * Keeps a description, enabled flag, optional placeholder, focus requester and change callback,
 * and renders DescriptionField with exactly these values when invoked.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

class DescriptionFieldLambda(
    val description: String,
    val enabled: Boolean,
    val placeholder: String?,
    val focusRequester: FocusRequester,
    val onValueChanged: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        DescriptionField(description, enabled, placeholder, focusRequester, onValueChanged)
    }
}
