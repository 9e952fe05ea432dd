/*
 * Holds whether a tooltip is shown, its text, and its click and dismiss callbacks, and draws
 * TooltipButton with them when invoked.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable

class TooltipLambda(
    private val showTooltip: Boolean,
    private val tooltipText: String,
    private val onClick: () -> Unit,
    private val onDismissRequest: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TooltipButton(showTooltip, tooltipText, onClick, onDismissRequest)
    }
}
