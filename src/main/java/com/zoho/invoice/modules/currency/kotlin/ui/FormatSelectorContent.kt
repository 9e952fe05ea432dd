/*
 * Captures the current format name, selected index and selected format with their listener, and
 * renders CurrencyFormatOptions from those fixed values when invoked in composition.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable

class FormatSelectorContent(
    private val formatName: String?,
    private val selectedIndex: Int?,
    private val onFormatSelected: CurrencyFormatInputListener,
    private val selectedFormat: String?,
) {
    @Composable
    operator fun invoke() {
        CurrencyFormatOptions(
            formatName = formatName,
            selectedIndex = selectedIndex,
            onFormatSelected = onFormatSelected,
            selectedFormat = selectedFormat,
        )
    }
}
