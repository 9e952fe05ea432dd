/*
 * Wraps one call to the fragment's OptionCard in a composable lambda object, forwarding the
 * captured flags, title, state, event sink, optional suspend option-change callback and
 * radio-button click handler.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composable

/**
 * Recomposes a single conversion option card with the captured arguments.
 */
internal class ConversionOptionsContent(
    val fragment: ConvertToProgressInvFragment,
    val isFirstFlag: Boolean,
    val title: String,
    val isSecondFlag: Boolean,
    val state: ProgressiveInvoiceState,
    val onEvent: (ProgressiveInvoiceAction) -> Unit,
    val onOptionChange: (suspend () -> Unit)?,
    val onRadioButtonClick: (Boolean) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so their order has to track OptionCard's parameter order.
        fragment.OptionCard(
            isFirstFlag,
            title,
            isSecondFlag,
            state,
            onEvent,
            onOptionChange,
            onRadioButtonClick
        )
    }
}
