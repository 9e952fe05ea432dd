/*
 * Wraps the fragment's OptionList in a composable lambda object; options, current selection, typed
 * amount, event sink and dismiss callback are fixed at construction and forwarded in that order.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composable

/**
 * Recomposes the option list with the captured arguments.
 */
internal class ConversionListContent(
    val fragment: ConvertToProgressInvFragment,
    val options: List<Triple<Boolean, String, Boolean>>,
    val selectedOption: String,
    val inputValue: String,
    val onEvent: (ProgressiveInvoiceAction) -> Unit,
    val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.OptionList(options, selectedOption, inputValue, onEvent, onDismiss)
    }
}
