/*
 * Holds a modifier, a label and a CustomerTypeSelector, and renders DefaultCustomerTypeRow with
 * them when invoked from a composable context.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class OnClickComposable(
    val modifier: Modifier,
    val label: String,
    val onClick: CustomerTypeSelector,
) {
    @Composable
    operator fun invoke() {
        DefaultCustomerTypeRow(modifier, label, onClick)
    }
}
