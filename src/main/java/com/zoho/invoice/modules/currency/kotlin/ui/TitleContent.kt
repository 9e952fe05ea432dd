/*
 * Captures a title, its colour as a Long and a modifier, and renders them through CurrencyLabel
 * when invoked in composition.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TitleContent(
    private val title: String,
    private val titleColor: Long,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        CurrencyLabel(
            title = title,
            titleColor = titleColor,
            modifier = modifier,
        )
    }
}
