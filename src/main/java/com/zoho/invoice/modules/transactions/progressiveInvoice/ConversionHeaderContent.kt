/*
 * Wraps one call to the fragment's MainContent in a composable lambda object, passing the state,
 * event sink, keyboard controller and possibly null modifier exactly as captured at construction.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Recomposes the main content with the captured arguments.
 */
internal class ConversionHeaderContent(
    val fragment: ConvertToProgressInvFragment,
    val state: ProgressiveInvoiceState,
    val onEvent: (ProgressiveInvoiceAction) -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val modifier: Modifier?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.MainContent(state, onEvent, keyboardController, modifier)
    }
}
